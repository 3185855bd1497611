/*
 * Short names the files give kotlinx coroutine pieces: d21 a job, zn1 a mutex (d locks it, f
 * unlocks it), ds a cancellation with its message, ef1.a the main dispatcher and xe0.j the empty
 * map; g and m read a scope's context and one of its
 * elements.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.CancellationException

typealias d21 = Job

/** Cancels the job with the given cause. */
fun d21.a(cause: CancellationException) = cancel(cause)

fun CoroutineScope.g(): CoroutineContext = coroutineContext

fun CoroutineContext.m(key: CoroutineContext.Key<*>): CoroutineContext.Element? = get(key)

@Suppress("ClassName")
class zn1 {
    private val mutex = Mutex()

    fun d(continuation: i00): Any? = suspend { mutex.lock(null) }.startCoroutineUninterceptedOrReturn(continuation)

    fun f(owner: Any?) = mutex.unlock(owner)
}

/** kind says where it was raised; 2 is a mutation interrupted by another. */
@Suppress("ClassName")
class ds(message: String, @JvmField val kind: Int) : CancellationException(message)

@Suppress("ClassName")
object ef1 {
    @JvmField val a: CoroutineContext = Dispatchers.Main
}

@Suppress("ClassName")
object xe0 {
    @JvmField val j: Map<String, String> = emptyMap()
}
