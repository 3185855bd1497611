/*
 * Stand-in for Compose text's TextStyle.copy under the short name some files use (TextStyleCopy.a): hands on
 * to TextStyle.copy.
 */
package unnamed

@Suppress("ClassName")
object TextStyleCopy {
    @JvmStatic fun a(style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long, lineHeight: Long,
        textAlign: Any?, defaults: Int) = TextStyle.copy(style, color, fontSize, fontWeight, fontStyle, letterSpacing, lineHeight, textAlign, defaults)
}
