/*
 * Stand-in for the TV material typography under the short name some files use: a the screen
 * title, c a section heading, d the muted line under a title, e a card title, f a caption, g body
 * text. Each is one of the app's TextStyles or Typography.
 */
package unnamed

@Suppress("ClassName")
object TvTypography {
    @JvmField val a: TextStyle = TextStyles.HeadlineStyle
    @JvmField val c: TextStyle = Typography.TITLE
    @JvmField val d: TextStyle = TextStyles.MutedStyle
    @JvmField val e: TextStyle = Typography.HEADING
    @JvmField val f: TextStyle = TextStyles.CaptionStyle
    @JvmField val g: TextStyle = TextStyles.BodyStyle
}
