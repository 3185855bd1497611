/*
 * Stand-in for kotlinx's delay under the name compiled suspend bodies call: waits the given
 * milliseconds and resumes the continuation, or returns COROUTINE_SUSPENDED while it waits.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Delays {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun delay(millis: Long, continuation: Continuation<*>): Any? {
        val wait: suspend () -> Unit = { kotlinx.coroutines.delay(millis) }
        return wait.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
