/*
 * Two suspend entry points for an ItemController: one passes a single value to its transform, the
 * other collects its whole upstream.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Hands [value] to the transform of [controller], which emits into [collector]. */
suspend fun RequestCoroutine(controller: ItemController, collector: ObserverScope, value: Any?) {
    controller.transform(collector, value)
}

/** Collects the upstream of [controller], forwarding each value through [scope] to [collector]. */
suspend fun RequestCollectCoroutine(controller: ItemController, collector: ObserverScope, scope: CoroutineScope) {
    // Each collection gets a fresh ValueRef, shared with the ForwardingCollector.
    val previous = ValueRef()
    controller.upstream.collect(ForwardingCollector(previous, scope, controller, collector))
}
