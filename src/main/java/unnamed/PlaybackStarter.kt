/*
 * Starts playback once a surface is present and ready. The start either reuses the stream that is
 * already loaded or restarts the player at the saved resume position, and it resets the per-stream
 * UI state first.
 */
package unnamed

import android.view.SurfaceView
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Attaches the surface and starts the current item, loading it first when a reload is requested.
 */
class PlaybackStarter(
    private val pendingItem: PagedList?,
    private val database: PageDatabase,
    private val runner: Runner,
    private val session: PlaybackSession,
    private val trigger: Trigger,
    private val surfaceView: MutableState<SurfaceView?>,
    private val surfaceReady: MutableState<Boolean>,
    private val reloadRequested: MutableState<Boolean>,
    private val selectedGenre: MutableIntState,
    private val currentItem: MutableState<MediaItem>,
    private val playbackError: MutableState<Any?>,
    private val pendingSeek: MutableState<Any?>,
    private val retryCount: MutableIntState,
    private val selectedSubtitle: MutableState<Any?>,
    private val trackState: MutableState<Any?>,
    private val selectedAudio: MutableState<Any?>,
    private val isBuffering: MutableState<Boolean>,
    private val activeUrl: MutableState<String?>,
    private val isStarting: MutableState<Boolean>,
    private val seekTarget: MutableLongState,
    private val resumePosition: MutableLongState,
) {
    suspend fun run() {
        // Without a surface or readiness nothing happens, and no state is reset.
        val surface = surfaceView.value ?: return
        if (!surfaceReady.value) return

        if (reloadRequested.value) {
            val item = pendingItem
            if (item != null) {
                val genre = selectedGenre.intValue
                // If no item is found for this genre, the whole start is abandoned. Otherwise the
                // new item is stored and playback waits 350 ms.
                val item2 = database.fetchFirst(item, genre) as MediaItem? ?: return

                currentItem.value = item2
                delay(350L)
            }
        }
        playWhenReady(surface)
    }

    private suspend fun playWhenReady(surface: SurfaceView) {
        // Error, seek, retry and track selections are cleared before any early return, so even a
        // reused stream starts with fresh UI state.
        playbackError.value = null
        pendingSeek.value = null
        retryCount.intValue = 0
        selectedSubtitle.value = null
        trackState.value = PlayerDefaults.EMPTY
        selectedAudio.value = null
        isBuffering.value = false

        val f = currentItem.value.url ?: return
        // The surface is attached before the reuse check, so a stream that is kept still renders
        // on the new surface.
        runner.player().setSurfaceView(surface)
        val booleanValue = reloadRequested.value
        // The same stream is already loaded: keep it instead of restarting.
        if (!booleanValue && runner.activePlayer != null && f == runner.currentUrl) {
            activeUrl.value = f
            isStarting.value = false
            session.close(null)
            return
        }
        // Here the session is closed before a new stream is loaded, just as it is on the reuse
        // path.
        session.close(null)
        activeUrl.value = f
        isStarting.value = true
        // Long.MIN_VALUE + 1 marks "no seek target".
        seekTarget.longValue = -9223372036854775807L
        val start = resumePosition.longValue
        // A negative resume position is clamped, so -1 starts at 0. The position is then reset to
        // 0 so that it applies only once.
        runner.play(if (start < 0L) 0L else start, f, playbackContext(session, currentItem.value.name))
        resumePosition.longValue = 0L
        // When the trigger is disabled, playLoaded and its position report are skipped.
        if (trigger.disabled) return
        playLoaded()
    }

    private suspend fun playLoaded() {
        val value = currentItem.value
        val c = runner.activePlayer
        // With no active player, a position of 0 is reported.
        val l1 = c?.currentPosition() ?: 0L
        val a1 = runner.duration()
        database.countItems(value, l1, a1)
    }
}
