/*
 * Requests focus on the target once per frame until the shared focused flag becomes true or 90
 * frames pass.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

class RetryLoop(
    private val selection: Any?,
    private val session: PlaybackSession,
    private val focused: MutableState<Boolean>,
    private val focusTarget: FocusTarget,
) {
    suspend fun run() {
        // Nothing is attempted when a selection already exists or the session is inactive.
        if (selection != null || !session.isActive()) return

        // One attempt per frame, for at most 90 frames, until focus has been taken.
        repeat(90) {
            withFrameNanos { }
            if (focused.value) return

            try {
                focusTarget.requestFocus()
            } catch (e: Throwable) {
                // Ignored; the next frame tries again.
            }
        }
    }
}
