/*
 * The app's text styles for the onboarding and other screens: colours are packed as the screens
 * pack them (ARGB in the high 32 bits), sizes in sp.
 */
package unnamed;

public final class TextStyles {
    public static final TextStyle HeadlineStyle = new TextStyle(0xFFFFFFFFL << 32, Sizes.sp(36), 700, 0L, 0L);
    public static final TextStyle TitleStyle = new TextStyle(0xFF30D158L << 32, Sizes.sp(14), 700, 0L, 0L);
    public static final TextStyle BodyStyle = new TextStyle(0xFFC4C8D2L << 32, Sizes.sp(17), 400, 0L, 0L);
    public static final TextStyle LabelStyle = new TextStyle(0L, Sizes.sp(16), 600, 0L, 0L);
    public static final TextStyle CaptionStyle = new TextStyle(0L, Sizes.sp(13), 400, 0L, 0L);
    public static final TextStyle MutedStyle = new TextStyle(0xFF8A90A0L << 32, Sizes.sp(14), 400, 0L, 0L);
    public static final TextStyle AccentStyle = new TextStyle(0xFF30D158L << 32, Sizes.sp(13), 700, 0L, 0L);
    public static final TextStyle BODY = BodyStyle;
    public static final TextStyle HEADLINE = Typography.TITLE;
    public static final TextStyle LABEL = LabelStyle;

    private TextStyles() {
    }
}
