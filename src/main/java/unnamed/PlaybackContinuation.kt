/*
 * What the player's listener launches when a live stream fails: the buffering flag goes down, and
 * the stream switches to the next untried backup source through pageLoadContinuation, with the
 * failed source already among the ignored ones.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PlaybackContinuation(
    private val database: PageDatabase,
    private val error: PlaybackException,
    private val backups: MutableState<List<MediaItem>?>,
    private val item: MutableState<MediaItem>,
    private val ignoredIds: MutableState<Set<String>>,
    private val fallbacks: MutableIntState,
    private val errorState: MutableState<String?>,
    private val runner: Runner,
    private val statusState: MutableState<String?>,
    private val currentId: MutableState<String?>,
    private val isBuffering: MutableState<Boolean>,
    private val position: MutableLongState,
    private val viewModel: MainViewModel,
    private val completion: Continuation<Any?>?,
) : TwoArgumentFunction {
    override fun i(first: Any?, second: Any?): Any? = ::run.startCoroutineUninterceptedOrReturn(second as Continuation<Any?>)

    private suspend fun run() {
        isBuffering.value = false
        pageLoadContinuation(database, viewModel.app.context, backups, item, ignoredIds, fallbacks, statusState, runner,
            errorState, position, currentId, viewModel.app.prefs(), viewModel)
    }
}
