/*
 * Stand-ins for the Compose foundation pieces the focus, pointer and scrolling files call:
 * ResponseWaiter (a pointer-event wait, with the continuation that waits), the interaction events
 * an ItemHolder's sink takes (StartEvent, and EndEvent/CancelEvent that end one), ViewNode (a
 * node that brings a child's bounds into view), and what
 * ItemMeasurer names: CollectionSize (a list's rows and columns, -1 when not known) and
 * ScrollContinuation (the continuation a scroll to an item resumes).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.SendChannel

class ResponseWaiter {
    @JvmField var continuation: Continuation<Any?>? = null
}

/** Holds the sink interactions are sent to; null while nobody listens. */
class ItemHolder(@JvmField var eventSink: SendChannel<Any>?)

open class StartEvent

class EndEvent(@JvmField val start: StartEvent)

class CancelEvent(@JvmField val start: StartEvent)

interface ViewNode {
    suspend fun dispatch(bounds: () -> Bounds?)
}

class CollectionSize(@JvmField val rowCount: Int, @JvmField val columnCount: Int)

interface ScrollContinuation : Continuation<Any?>
