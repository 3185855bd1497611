/*
 * Stand-in for kotlinx-coroutines' FlowCollector under the short name some files use: m emits a
 * value, suspending through the continuation.
 */
package unnamed

@Suppress("ClassName")
fun interface UntypedFlowCollector {
    fun m(value: Any?, continuation: i00?): Any?
}
