/*
 * Stand-in for AndroidX concurrent-futures' resolvable future under the names DeferredValue uses
 * (not served here): FutureBase holds the value, set once through updater, the first-commit
 * AtomicFieldUpdaters (NULL_VALUE stands for null), and release wakes the threads waiting on it;
 * FutureState is such a future; el3 is a completer's future k, which b fails; Fallback runs when
 * a completer is dropped unset, and DeferredFailure is the failure a dropped completer leaves.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class FutureBase {
    @Volatile @JvmField var value: Any? = null
    @Volatile @JvmField var waiters: WaiterNode? = null
    @Volatile @JvmField var listeners: ListenerNode? = null

    fun isDone(): Boolean = value != null

    /** The value of a failed future. */
    class Failure(@JvmField val cause: Throwable)

    companion object {
        @JvmField val NULL_VALUE = Any()
        /** The compare-and-set helper over a future's fields: the first-commit AtomicFieldUpdaters. */
        @JvmField val updater: AtomicOperations = AtomicFieldUpdaters(
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode::class.java, Thread::class.java, "thread"),
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode::class.java, WaiterNode::class.java, "next"),
            AtomicReferenceFieldUpdater.newUpdater(FutureBase::class.java, WaiterNode::class.java, "waiters"),
            AtomicReferenceFieldUpdater.newUpdater(FutureBase::class.java, ListenerNode::class.java, "listeners"),
            AtomicReferenceFieldUpdater.newUpdater(FutureBase::class.java, Any::class.java, "value"),
        )

        /** Cancellation records carry no cause here (CancelResult's shared instances). */
        @JvmField val generateCauses = false

        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        @JvmStatic fun release(future: FutureBase) = synchronized(future) { (future as java.lang.Object).notifyAll() }
    }
}

class FutureState : FutureBase()

/** The compare-and-set operations on a future's value, waiter list and listeners. */
abstract class AtomicOperations {
    abstract fun setOwnerThread(waiterNode: WaiterNode, thread: Thread?)
    abstract fun setNextNode(waiterNode: WaiterNode, next: WaiterNode?)
    abstract fun casNext(future: FutureState, expected: WaiterNode?, update: WaiterNode?): Boolean
    abstract fun casHandler(future: FutureState, expected: ListenerNode?, update: ListenerNode?): Boolean
    abstract fun casValue(future: FutureState, expected: Any?, update: Any?): Boolean
}

/** A thread waiting on a future, linked to the next one. */
class WaiterNode {
    @Volatile @JvmField var thread: Thread? = null
    @Volatile @JvmField var next: WaiterNode? = null
}

/** A listener registered on a future. */
class ListenerNode

@Suppress("ClassName")
class el3 {
    @JvmField val k = FutureState()

    fun b(failure: Throwable): Boolean =
        FutureBase.updater.casValue(k, null, FutureBase.Failure(failure)).also { if (it) FutureBase.release(k) }
}

fun interface Fallback {
    fun accept(value: Any?)
}

class DeferredFailure(message: String, @Suppress("UNUSED_PARAMETER") kind: Byte) : Throwable(message)
