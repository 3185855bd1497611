/*
 * Triggers the owner's waitForIdle on the first run only; later runs return immediately.
 */
package unnamed

class StartedJob(
    private val owner: SignalingDensity,
    private val kind: Byte
) {
    private var started = false

    suspend fun run() {
        if (!started) {
            started = true
            owner.waitForIdle()
        }
    }
}
