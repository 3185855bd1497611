/*
 * Stand-ins for the Compose runtime internals that ResultCollectLambda.kt's helpers use: LatestRun
 * (the run a session mutex keeps, its job and value), and ComputedFlow with its ChangeManager,
 * which runs a computation recording the snapshot states it reads and signals a channel when an
 * applied change touches one of them (the work behind snapshotFlow), handing on to
 * androidx.compose.runtime's Snapshot; as a flow over a session's state it collects that state's
 * flow (collect, with the first-commit ResultContinuation as its saved state).
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LatestRun(@JvmField val job: Job, @JvmField val value: Any?)

interface ObservationManager {
    fun unsubscribe(changes: SendChannel<Any?>)

    fun dispose()
}

/** Signals the subscribed channel when a change is applied to a state the last computation read. */
class ChangeManager : ObservationManager {
    private val reads = HashSet<Any>()
    @Volatile private var changes: SendChannel<Any?>? = null
    private val observer = Snapshot.registerApplyObserver { changed, _ ->
        val touched = synchronized(reads) { changed.any { it in reads } }
        if (touched) changes?.trySend(Unit)
    }

    fun compute(changes: SendChannel<Any?>, action: ClickAction): Any? {
        synchronized(reads) { reads.clear() }
        this.changes = changes
        val snapshot = Snapshot.takeSnapshot { state -> synchronized(reads) { reads.add(state) } }
        try {
            return snapshot.enter { action.invoke() }
        } finally {
            snapshot.dispose()
        }
    }

    override fun unsubscribe(changes: SendChannel<Any?>) {
        if (this.changes === changes) this.changes = null
    }

    override fun dispose() = observer.dispose()
}

/** Holds the change manager of a computation whose result is collected as a flow. */
class ComputedFlow {
    @JvmField var manager: Any? = null
    /** The session whose holder keeps this flow's state (DeferredUpdate kind 1). */
    @JvmField var source: Any? = null

    fun compute(changes: SendChannel<Any?>, action: ClickAction): Any? = (manager as ChangeManager).compute(changes, action)

    /**
     * Collects the flow of the session's state (source's holder's FlowState, as DeferredUpdate
     * reads it) into collector and returns the last value passed on (null for none), for a caller
     * that hands over its continuation: ResultContinuation keeps the holder of that value while
     * the collection waits (label 1).
     */
    fun collect(collector: FlowCollector<Any?>?, completion: Continuation<Any?>): Any? {
        val frame = if (completion is ResultContinuation && completion.labelBits and Int.MIN_VALUE != 0) {
            completion.labelBits -= Int.MIN_VALUE
            completion
        } else {
            ResultContinuation(this, completion)
        }
        val holder: ResultHolder
        when (frame.labelBits) {
            0 -> {
                ResultFailures.throwOnFailure(frame.pendingResult)
                holder = ResultHolder()
                val downstream = collector!!
                @Suppress("UNCHECKED_CAST")
                val flow = ((source as SessionRef).holder!!.delegate as FlowState).flow as Flow<Any?>
                frame.resultHolder = holder
                frame.labelBits = 1
                val body: suspend () -> Unit = {
                    flow.collect { value ->
                        holder.value = value
                        downstream.emit(value)
                    }
                }
                if (body.startCoroutineUninterceptedOrReturn(frame) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                holder = frame.resultHolder
                ResultFailures.throwOnFailure(frame.pendingResult)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return holder.value
    }
}
