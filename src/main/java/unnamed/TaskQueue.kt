/*
 * Passes a lambda returning the same bounds to each of the first size nodes, in order.
 */
package unnamed

class TaskQueue {
    val nodes = NodeArray(0, arrayOfNulls<Any?>(16))

    suspend fun runAll(
        bounds: Bounds
    ) {
        val content = nodes.content
        val size = nodes.size
        for (index in 0 until size) {
            (content[index] as ViewNode).dispatch { bounds }
        }
    }
}
