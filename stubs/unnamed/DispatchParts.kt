/*
 * Stand-ins for the library types DispatchRunnable's kinds name (the library is not shown): the
 * wrapper kind 0 puts a task in before it runs (TaskWrapper), the slot a wrapped task is parked in
 * until the slot is closed (PendingSlot), and the callback hub kinds 1 and 2 hand an update or a
 * fault to (CallbackHub), with what reports them (UpdateSource, FaultSource) and what they carry
 * (UpdateValue, Faults). Called members only.
 */
package unnamed

/** Turns a task into the runnable that runs it. */
fun interface TaskWrapper {
    fun wrap(task: SwitchTask): Runnable
}

/** Where a wrapped task waits (pending) while the slot is open; once it is closed, a task runs at once. */
class PendingSlot {
    @JvmField var closed = false
    @JvmField var pending: Runnable? = null
}

interface UpdateSource

interface UpdateValue

interface FaultSource

interface Faults

/** Hands an update or a fault, with the source that reported it, to the hub's listener. */
class CallbackHub(@JvmField val listener: Listener) {
    interface Listener {
        fun onUpdate(source: UpdateSource, value: UpdateValue)

        fun onFault(source: FaultSource, faults: Faults)
    }

    companion object {
        @JvmStatic fun handleUpdate(hub: CallbackHub, source: UpdateSource, value: UpdateValue) = hub.listener.onUpdate(source, value)

        @JvmStatic fun handleFault(hub: CallbackHub, source: FaultSource, faults: Faults) = hub.listener.onFault(source, faults)
    }
}
