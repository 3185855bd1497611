/*
 * Picks one of three calls on controller.playback by the mode's ordinal, passing playWhenReady
 * only to start.
 */
package unnamed

/** Forwards the action selected by [mode] to the controller's playback. */
class PlayerModeCoroutine(private val mode: PlayerMode, private val controller: PlayerController, private val playWhenReady: Boolean) {
    suspend fun run() {
        val playback = controller.playback
        // Only modes 17 to 19 act on playback; every other mode does nothing here.
        when (mode.ordinal) {
            17 -> playback.stop(false)
            18 -> playback.start(playWhenReady)
            19 -> playback.restart()
        }
    }
}
