/*
 * Stand-in for kotlinx-coroutines' AbortFlowException under the short name some files use: thrown
 * to stop collecting a flow early, carrying the collector that aborted it.
 */
package unnamed

import java.util.concurrent.CancellationException

@Suppress("ClassName")
class d(@JvmField val owner: Any?) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = EMPTY_STACK_TRACE
        return this
    }
}
