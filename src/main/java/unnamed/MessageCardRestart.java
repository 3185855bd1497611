/*
 * Restart block of UiComponents.messageCard: the composer calls it to run the widget again with the same
 * arguments, the forced bit set on the caller's flags.
 */
package unnamed;

public final class MessageCardRestart implements SuspendFunction2 {
    public final String text;
    public final boolean highlighted;
    public final ClickAction onClick;
    public final Modifier2 modifier;
    public final ClickAction onLongClick;
    public final int changedFlags;
    public final int defaultFlags;

    public MessageCardRestart(String text, boolean highlighted, ClickAction onClick, Modifier2 modifier, ClickAction onLongClick, int changedFlags, int defaultFlags) {
        this.text = text;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComponents.messageCard(text, highlighted, onClick, modifier, onLongClick, (Composer) composer, changedFlags | 1, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
