/*
 * State-flow helpers: createState makes an observable state holding a first value.
 */
package unnamed;

public final class FlowCollectors {
    private FlowCollectors() {
    }

    /** The exact base-2 logarithm; a value that is not a power of two throws ArithmeticException. */
    public static android.media.AudioManager audioManagerFor(android.content.Context context) {
        return (android.media.AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
    }

    public static int log2(int value) {
        if (value <= 0 || (value & (value - 1)) != 0) {
            throw new ArithmeticException("not a power of two: " + value);
        }
        return Integer.numberOfTrailingZeros(value);
    }

    public static int divideCeil(int dividend, int divisor) {
        return -Math.floorDiv(-dividend, divisor);
    }

    /**
     * Surface colours; bits 1 to 8 of defaults leave container, content, focused container and
     * focused content at their defaults. The focused content's default is the colour for the focused
     * container: dark on the default light one, and the content's own over a transparent one.
     */
    public static SurfaceColors buttonColors(long container, long content, long focusedContainer, long focusedContent, Composer composer,
            int changed, int defaults) {
        long resolvedContent = (defaults & 2) != 0 ? -4294967296L : content;
        long resolvedFocusedContainer = (defaults & 4) != 0 ? -4294967296L : focusedContainer;
        return new SurfaceColors((defaults & 1) != 0 ? 0x1affffff00000000L : container, resolvedContent, resolvedFocusedContainer,
                (defaults & 8) == 0 ? focusedContent : resolvedFocusedContainer == 0L ? resolvedContent : -72057594037927936L);
    }

    public static ObservableState createState(Object initial) {
        return new ObservableState(initial);
    }

    /** Modifier.focusRequester: lets the handle move focus to this node. */
    public static Modifier2 withModifier(Modifier2 modifier, FocusHandle focus) {
        return modifier.then(new FocusRequesterElement(focus));
    }

    /** withModifier under the name SetupStepContent calls it by. */
    public static Modifier2 s(Modifier2 modifier, FocusHandle focus) {
        return withModifier(modifier, focus);
    }
}
