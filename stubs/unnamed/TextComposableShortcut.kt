/*
 * Stand-in for Compose's Text composable under the short name some files use (TextComposableShortcut.b): hands on to
 * TextComposables.Text.
 */
package unnamed

@Suppress("ClassName")
object TextComposableShortcut {
    @JvmStatic fun b(text: String, modifier: Modifier2?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int,
        changed1: Int, defaults: Int) = TextComposables.Text(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}
