/*
 * Restart block of UiComponents.bitmapImage: the composer calls it to run the widget again with the same
 * arguments, the forced bit set on the caller's flags.
 */
package unnamed;

public final class BitmapImageRestart implements SuspendFunction2 {
    public final LoadedImage image;
    public final boolean selected;
    public final Modifier2 modifier;
    public final int changedFlags;

    public BitmapImageRestart(LoadedImage image, boolean selected, Modifier2 modifier, int changedFlags) {
        this.image = image;
        this.selected = selected;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComponents.bitmapImage(image, selected, modifier, (Composer) composer, changedFlags | 1);
        return kotlin.Unit.INSTANCE;
    }
}
