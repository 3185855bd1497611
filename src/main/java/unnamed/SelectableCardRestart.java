/*
 * Restart block of UiComponents.selectableCard: the composer calls it to run the widget again with the same
 * arguments, the forced bit set on the caller's flags.
 */
package unnamed;

public final class SelectableCardRestart implements SuspendFunction2 {
    public final String text;
    public final ClickAction onClick;
    public final Modifier2 modifier;
    public final IconImage icon;
    public final boolean selected;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public SelectableCardRestart(String text, ClickAction onClick, Modifier2 modifier, IconImage icon, boolean selected, boolean enabled, int changedFlags, int defaultFlags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.selected = selected;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComponents.selectableCard(text, onClick, modifier, icon, selected, enabled, (Composer) composer, changedFlags | 1, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
