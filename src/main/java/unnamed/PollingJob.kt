/*
 * Waits 50 ms, then checks up to 60 times with 50 ms between tries, so it gives up after about 3
 * seconds of waiting.
 */
package unnamed

import kotlinx.coroutines.delay

class PollingJob(
    private val target: PollTarget
) {
    // Checks the target every 50 ms until it succeeds or the attempts run out; a failing check counts as false.
    suspend fun poll() {
        var count = 0
        val maxAttempts = 60

        delay(50)

        while (
            (try { check(target) } catch (e: Throwable) { false })
                .not() && ++count < maxAttempts
        ) {
            delay(50)
        }
    }
}
