/*
 * The work a playlist's "Hide adult groups" switch starts (AdultContentToggle, ToggleAction):
 * kind 2 hides the playlist's adult groups, any other kind shows them again.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RefreshJob(
    private val database: PageDatabase,
    private val playlistId: Long,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        database.setAdultGroupsHidden(playlistId, kind == 2.toByte())
        return Unit
    }
}
