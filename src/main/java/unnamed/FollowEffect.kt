/*
 * The team picker's effect, run again whenever the selected region changes: clears the team list
 * (the picker shows "Loading teams…"), saves the region and fills the list with its teams.
 */
package unnamed

import kotlin.coroutines.Continuation

class FollowEffect(
    @JvmField val source: TeamSource,
    @JvmField val teamsState: MutableState,
    @JvmField val selectionState: MutableState,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : SuspendFunction2 {

    private fun load() {
        val selection = selectionState.getValue() as TeamSelection
        teamsState.setValue(null)
        source.setRegion(selection.code)
        teamsState.setValue(source.loadTeams(selection.code))
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        load()
        return kotlin.Unit
    }
}
