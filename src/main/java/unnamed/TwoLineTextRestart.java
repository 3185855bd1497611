/*
 * Restart block of UiComponents.twoLineText: the composer calls it to run the widget again with the same
 * arguments, the forced bit set on the caller's flags.
 */
package unnamed;

public final class TwoLineTextRestart implements SuspendFunction2 {
    public final String title;
    public final String subtitle;
    public final Modifier2 modifier;
    public final boolean showDot;
    public final int changedFlags;
    public final int defaultFlags;

    public TwoLineTextRestart(String title, String subtitle, Modifier2 modifier, boolean showDot, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.showDot = showDot;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComponents.twoLineText(title, subtitle, modifier, showDot, (Composer) composer, changedFlags | 1, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
