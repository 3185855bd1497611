/*
 * The widgets' text styles; those the onboarding screens share come from TextStyles.
 */
package unnamed;

/**
 * Text styles for the widgets: the colour packs ARGB into the high 32 bits, so 0xFFFFFFFF shifted
 * left 32 gives white for the title, label and avatar styles, and sizes are in sp; BODY and
 * CAPTION are the TextStyles objects themselves.
 */
public final class Typography {
    public static final TextStyle TITLE = new TextStyle(0xFFFFFFFFL << 32, Sizes.sp(20), 600, 0L, 0L);
    public static final TextStyle HEADING = new TextStyle(0L, Sizes.sp(16), 600, 0L, 0L);
    public static final TextStyle BODY = TextStyles.BodyStyle;
    public static final TextStyle CAPTION = TextStyles.CaptionStyle;
    public static final TextStyle LABEL = new TextStyle(0xFFFFFFFFL << 32, Sizes.sp(11), 700, 0L, 0L);
    public static final TextStyle AVATAR = new TextStyle(0xFFFFFFFFL << 32, Sizes.sp(18), 700, 0L, 0L);

    private Typography() {
    }
}
