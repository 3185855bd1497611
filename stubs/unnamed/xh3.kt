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

    /** How many thread-context elements the context holds. */
    @JvmStatic fun X(context: kotlin.coroutines.CoroutineContext?): Any =
        context?.fold(0) { count, element -> if (element is kotlinx.coroutines.ThreadContextElement<*>) count + 1 else count } ?: 0

    /** Runs handler when the job completes (invokeOnCompletion), at once when it already has. */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    @JvmStatic fun C(job: kotlinx.coroutines.Job, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): kotlinx.coroutines.DisposableHandle =
        job.invokeOnCompletion(false, invokeImmediately, handler)
    @JvmStatic fun b0(tag: String, message: String) = w(tag, message)

    @JvmStatic fun F(node: LayoutNode): Boolean {
        val parent = node.parent
        return node.lookaheadRoot === node && (parent == null || parent.lookaheadRoot == null)
    }
}
