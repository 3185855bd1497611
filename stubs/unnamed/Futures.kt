/*
 * Stand-in for AndroidX concurrent-futures' resolvable future under the names DeferredValue uses
 * (not served here): FutureBase holds the value, set once through updater (NULL_VALUE stands for
 * null), and release wakes the threads waiting on it; FutureState is such a future; el3 is a
 * completer's future k, which b fails; Fallback runs when a completer is dropped unset, and
 * DeferredFailure is the failure a dropped completer leaves.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class FutureBase {
    @Volatile @JvmField var value: Any? = null

    fun isDone(): Boolean = value != null

    /** The value of a failed future. */
    class Failure(@JvmField val cause: Throwable)

    companion object {
        @JvmField val NULL_VALUE = Any()
        @JvmField val updater: AtomicReferenceFieldUpdater<FutureBase, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(FutureBase::class.java, Any::class.java, "value")

        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        @JvmStatic fun release(future: FutureBase) = synchronized(future) { (future as java.lang.Object).notifyAll() }
    }
}

class FutureState : FutureBase()

@Suppress("ClassName")
class el3 {
    @JvmField val k = FutureState()

    fun b(failure: Throwable): Boolean =
        FutureBase.updater.compareAndSet(k, null, FutureBase.Failure(failure)).also { if (it) FutureBase.release(k) }
}

fun interface Fallback {
    fun accept(value: Any?)
}

class DeferredFailure(message: String, @Suppress("UNUSED_PARAMETER") kind: Byte) : Throwable(message)
