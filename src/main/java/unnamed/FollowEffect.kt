/*
 * The team picker's effect, run again whenever the selected league changes: clears the team list
 * (the picker shows "Loading teams…"), saves the league and fills the list with its teams, fetched
 * off the main thread.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FollowEffect(
    @JvmField val source: TeamSource,
    @JvmField val teamsState: MutableState,
    @JvmField val selectionState: MutableState,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : SuspendFunction2 {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val league = selectionState.getValue() as League
        teamsState.setValue(null)
        source.setLeague(league.id)
        (scope as CoroutineScope).launch { teamsState.setValue(withContext(Dispatchers.IO) { source.loadTeams(league) }) }
        return kotlin.Unit
    }
}
