/*
 * Restart block of UiComponents.initialAvatar: the composer calls it to run the widget again with the same
 * arguments, the forced bit set on the caller's flags.
 */
package unnamed;

public final class InitialAvatarRestart implements SuspendFunction2 {
    public final String name;
    public final Modifier2 modifier;
    public final float size;
    public final int changedFlags;
    public final int defaultFlags;

    public InitialAvatarRestart(String name, Modifier2 modifier, float size, int changedFlags, int defaultFlags) {
        this.name = name;
        this.modifier = modifier;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComponents.initialAvatar(name, modifier, size, (Composer) composer, changedFlags | 1, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
