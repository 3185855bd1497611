/*
 * Restart block of UiComponents.actionCard: the composer calls it to run the widget again with the same
 * arguments, the forced bit set on the caller's flags.
 */
package unnamed;

public final class ActionCardRestart implements SuspendFunction2 {
    public final ClickAction onClick;
    public final Modifier2 modifier;
    public final ClickAction onLongClick;
    public final Shape shape;
    public final float focusedScale;
    public final ContentBlock content;
    public final int changedFlags;
    public final int defaultFlags;

    public ActionCardRestart(ClickAction onClick, Modifier2 modifier, ClickAction onLongClick, Shape shape, float focusedScale, ContentBlock content, int changedFlags, int defaultFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.onLongClick = onLongClick;
        this.shape = shape;
        this.focusedScale = focusedScale;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComponents.actionCard(onClick, modifier, onLongClick, shape, focusedScale, content, (Composer) composer, changedFlags | 1, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
