/*
 * "Hide adult groups" switched off, run once the PIN is given (AdultContentToggle hands it to
 * MainViewModel.checkPinOrRun): the switch and the playlist's saved flag go off and its adult
 * groups show again.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

class ToggleAction(
    private val prefs: PlaylistPrefs,
    private val playlistId: Long,
    private val app: AppContainer,
    private val state: MutableState<Boolean>,
    private val database: PageDatabase,
) : ClickAction {

    override fun invoke(): Any {
        state.value = false
        prefs.prefs.putBoolean("pl.$playlistId.adult", false)
        app.scope.launch { RefreshJob(database, playlistId, null, 0)(this) }
        return Unit
    }
}
