/*
 * Stand-in for a short-named holder of library helpers: w (and b0) writes a warning to the Android log
 * (the media player library's Log), F tells whether a node is the outermost root of a lookahead
 * scope.
 */
package unnamed

import android.util.Log

@Suppress("ClassName")
object xh3 {
    @JvmStatic fun w(tag: String, message: String) { Log.w(tag, message) }

    @JvmStatic fun b0(tag: String, message: String) = w(tag, message)

    @JvmStatic fun F(node: LayoutNode): Boolean {
        val parent = node.parent
        return node.lookaheadRoot === node && (parent == null || parent.lookaheadRoot == null)
    }
}
