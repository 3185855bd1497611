/*
 * Stand-ins for the Compose runtime internals that ResultCollectLambda.kt's helpers use: LatestRun
 * (the run a session mutex keeps, its job and value), and ComputedFlow with its ChangeManager,
 * which runs a computation recording the snapshot states it reads and signals a channel when an
 * applied change touches one of them (the work behind snapshotFlow), handing on to
 * androidx.compose.runtime's Snapshot.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel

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
}
