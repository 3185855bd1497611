/*
 * Three suspend helpers each send one event about a StartEvent to an ItemHolder's sink: the event
 * itself, or an EndEvent or a CancelEvent wrapping it.
 */
package unnamed

/** Sends an [EndEvent] for [target] to the event sink of [holder], if it has one. */
suspend fun DetailCoroutine(holder: ItemHolder, target: StartEvent) {
    val sink = holder.eventSink
    // With no sink, nothing is sent and the call returns without suspending.
    if (sink != null) {
        sink.send(EndEvent(target))
    }
}

/** Sends [target] itself to the event sink of [holder], if it has one. */
suspend fun DetailStartCoroutine(holder: ItemHolder, target: StartEvent) {
    val sink = holder.eventSink
    if (sink != null) {
        sink.send(target)
    }
}

/** Sends a [CancelEvent] for [target] to the event sink of [holder], if it has one. */
suspend fun DetailCancelCoroutine(holder: ItemHolder, target: StartEvent) {
    val sink = holder.eventSink
    if (sink != null) {
        sink.send(CancelEvent(target))
    }
}
