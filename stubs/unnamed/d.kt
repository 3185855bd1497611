/*
 * Stand-in for kotlinx-coroutines' AbortFlowException under the short name some files use: thrown
 * to stop collecting a flow early, carrying the collector that aborted it; stackless, as the
 * first-commit StacklessCancellationException makes it.
 */
package unnamed

@Suppress("ClassName")
class d(@JvmField val owner: Any?) : StacklessCancellationException("Flow was aborted, no more elements needed", 0)

/** ActionDispatcher kind 1 throws it under this name. */
typealias CollectionAbortedException = d
