/*
 * Waits timeoutMillis in total, then fails the waiter's pending continuation, if there is one,
 * with a WaitTimeoutException carrying that timeout.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlin.coroutines.resumeWithException

class DelayedNotifier(
    private val timeoutMillis: Long,
    private val waiter: ResponseWaiter
) {
    suspend fun run() {
        delay(timeoutMillis - 8L)
        delay(8L)
        waiter.continuation
            ?.resumeWithException(
                WaitTimeoutException(timeoutMillis)
            )
    }
}
