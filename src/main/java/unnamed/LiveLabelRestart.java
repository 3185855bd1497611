/*
 * Restart block of UiComponents.liveLabel: the composer calls it to run the widget again with the same
 * arguments, the forced bit set on the caller's flags.
 */
package unnamed;

public final class LiveLabelRestart implements SuspendFunction2 {
    public final String text;
    public final Modifier2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public LiveLabelRestart(String text, Modifier2 modifier, int changedFlags, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComponents.liveLabel(text, modifier, (Composer) composer, changedFlags | 1, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
