/*
 * The playback screen's state and its player, made by MainViewModel when an item is played: the
 * holders that the player's listener (DisplayRateController), the start (PlaybackStarter) and the
 * next-episode load (NextEpisodeCoroutine) share. start reads the saved resume position and starts
 * the stream; a tick each second takes the player's position and length, looks for the next
 * episode near the end, and starts the item the listener advanced to; close saves the progress,
 * stops the player and gives the display mode back.
 */
package unnamed

import android.app.Activity
import android.view.SurfaceView
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class PlaybackScreen(private val viewModel: MainViewModel, @JvmField val trigger: Trigger, activity: Activity?) {
    private val database = viewModel.app.database()
    @JvmField val runner = Runner()
    private val live = trigger.item.kind == ItemType.LIVE
    private val session = PlaybackSession(viewModel.app.context, viewModel.app.config(), trigger)
    @JvmField val surfaceView = mutableStateOf<SurfaceView?>(SurfaceView(activity ?: viewModel.app.context))
    private val surfaceReady = mutableStateOf(true)
    private val reloadRequested = mutableStateOf(false)
    @JvmField val index = mutableIntStateOf(trigger.index)
    @JvmField val currentItem = mutableStateOf(trigger.item)
    @JvmField val playbackError = mutableStateOf<Any?>(null)
    private val pendingSeek = mutableStateOf<Any?>(null)
    private val retryCount = mutableIntStateOf(0)
    @JvmField val selectedSubtitle = mutableStateOf<Any?>(null)
    @JvmField val trackState = mutableStateOf<Any?>(null)
    @JvmField val selectedAudio = mutableStateOf<Any?>(null)
    @JvmField val isBuffering = mutableStateOf(false)
    @JvmField val activeUrl = mutableStateOf<String?>(null)
    @JvmField val isStarting = mutableStateOf(false)
    private val seekTarget = mutableLongStateOf(StreamPlayer.TIME_UNSET)
    private val resumePosition = mutableLongStateOf(0L)
    @JvmField val aspectRatio = mutableStateOf(16f / 9f)
    @JvmField val subtitleText = mutableStateOf<String?>(null)
    private val lastSavedId = mutableStateOf<String?>(null)
    @JvmField val currentId = mutableStateOf(trigger.item.url)
    @JvmField val position = mutableLongStateOf(StreamPlayer.TIME_UNSET)
    @JvmField val duration = mutableLongStateOf(0L)
    @JvmField val isLocked = mutableStateOf(false)
    private val isAutoAdvancing = mutableStateOf(false)
    /** The notice over the stream, such as the switch to a backup source. */
    @JvmField val statusState = mutableStateOf<String?>(null)
    private val skippedIds = mutableStateOf<Set<String>>(emptySet())
    private val backups = mutableStateOf<List<MediaItem>?>(null)
    private val fallbacks = mutableIntStateOf(0)
    @JvmField val errorState = mutableStateOf<String?>(null)
    /** The episode the up-next prompt offers, loaded near the end of the one playing. */
    @JvmField val nextEpisode = mutableStateOf<MediaItem?>(null)
    @JvmField val dismissed = mutableStateOf(false)

    private val starter = PlaybackStarter(trigger.state, database, runner, session, trigger, surfaceView, surfaceReady, reloadRequested, index,
        currentItem, playbackError, pendingSeek, retryCount, selectedSubtitle, trackState, selectedAudio, isBuffering, activeUrl, isStarting,
        seekTarget, resumePosition)
    @JvmField val listener = DisplayRateController(runner.player(), true, activity, aspectRatio, subtitleText, live, viewModel, trigger,
        trigger.state, true, isBuffering, lastSavedId, currentId, currentItem, position, database, runner, index, isLocked, isAutoAdvancing,
        seekTarget, viewModel.scope, statusState, skippedIds, backups, fallbacks, errorState)
    private val displayReset = DisplayModeResetAction(runner.player(), listener, true, activity)
    private var ticker: Job? = null
    private var startedIndex = trigger.index

    suspend fun start() {
        runner.player().addListener(listener)
        trigger.state?.let { it.itemCount = database.countOf(it) }
        resumePosition.longValue = database.resumePoints().firstOrNull { it.item.url == trigger.item.url }?.position ?: 0L
        starter.run()
        ticker = viewModel.scope.launch {
            while (isActive) {
                delay(1000L)
                tick()
            }
        }
    }

    private suspend fun tick() {
        val player = runner.activePlayer ?: return
        position.longValue = player.currentPosition()
        duration.longValue = runner.duration()
        if (index.intValue != startedIndex) {
            // The listener moved on to the next episode at the end of this one.
            startedIndex = index.intValue
            nextEpisode.value = null
            reloadRequested.value = true
            starter.run()
            reloadRequested.value = false
            isAutoAdvancing.value = false
            currentId.value = currentItem.value.url
            return
        }
        @Suppress("UNCHECKED_CAST")
        Lists.launch(viewModel.scope, EmptyCoroutineContext, NextEpisodeCoroutine(true, trigger.state, database, currentItem as nn1<Any?>,
            dismissed as nn1<Any?>, nextEpisode as nn1<Any?>, duration, position, index, null), 0)
    }

    suspend fun close() {
        ticker?.cancel()
        val player = runner.activePlayer
        if (!live && player != null) database.countItems(currentItem.value, player.currentPosition(), runner.duration())
        displayReset.restoreDisplayMode()
        runner.release()
    }
}

/** Watch Multiview's players, one PlaybackScreen a picked item: they start when the view is shown and stop when it closes (BACK). */
class MultiviewPlayers(private val viewModel: MainViewModel, items: List<*>) : RememberedResource {
    @JvmField val screens = items.map { PlaybackScreen(viewModel, Trigger(null, 0, it as MediaItem), viewModel.activity) }

    override fun onRemembered() = screens.forEach { viewModel.scope.launch { it.start() } }

    override fun onForgotten() = screens.forEach { viewModel.scope.launch { it.close() } }
}
