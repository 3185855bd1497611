/*
 * Restart block of UiComponents.progressIndicator: the composer calls it to run the widget again with the same
 * arguments, the forced bit set on the caller's flags.
 */
package unnamed;

public final class ProgressIndicatorRestart implements SuspendFunction2 {
    public final float progress;
    public final Modifier2 modifier;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    public ProgressIndicatorRestart(float progress, Modifier2 modifier, long color, int changedFlags, int defaultFlags) {
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComponents.progressIndicator(progress, modifier, color, (Composer) composer, changedFlags | 1, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
