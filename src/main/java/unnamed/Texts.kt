/*
 * Joins of text and counts the import summaries show, and the text node (show) some screens emit.
 */
package unnamed

object Texts {
    /** first, count, middle, total and last in a row, as "Added 3 of 4" plus last. */
    @JvmStatic
    fun joinCount(first: String, count: Int, middle: String, total: Int, last: String): String = "$first$count$middle$total$last"

    /** count between prefix and suffix, as ". 1 couldn't be read". */
    @JvmStatic
    fun wrapCount(count: Int, prefix: String, suffix: String): String = "$prefix$count$suffix"

    /** A text node, as the screens that call it show emit it (TextComposables.Text). */
    @JvmStatic
    fun show(text: String, modifier: Modifier2?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int,
        changed1: Int, defaults: Int) = TextComposables.Text(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}
