/*
 * One item of the keyed lists HomeScreenBuilder fills, at the index the list hands it, kind set by
 * the constructor. Kind 4 is a channel group of a playlist's side panel (a group and whether it is
 * shown in Live TV, as a TableSpec pair): a row with the group's name and a switch; pressing it hides
 * the group, or shows it again, and then the panel reads its groups again. Kind 8 is a team of the
 * follow-teams grid: the team's badge, marked when followed; choosing it follows or unfollows the
 * team. The first item carries the panel's focus handle, so the panel's focus lands on it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

class ListItemContent private constructor(
    @JvmField val items: List<*>,
    @JvmField val focus: FocusHandle,
    /** Kind 4: the view model; kind 8: the followed teams' state. */
    @JvmField val first: Any?,
    /** Kind 4: the database; kind 8: the scores, whose teams are followed. */
    @JvmField val second: Any?,
    /** Kind 4: the groups' state; kind 8: the league's state. */
    @JvmField val state: MutableState<*>,
    /** Kind 4: the panel's reload key. */
    @JvmField val third: Any?,
    @JvmField val kind: Byte,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /** Kind 4 (HomeScreenBuilder kind 4). */
    constructor(groups: List<*>, focus: FocusHandle, viewModel: MainViewModel, database: PageDatabase, groupsState: MutableState<*>,
        reloadKey: MutableIntHolder) : this(groups, focus, viewModel, database, groupsState, reloadKey, 4.toByte())

    /** Kind 8 (HomeScreenBuilder kind 8): teams and entries are the same list, the grid's teams. */
    constructor(teams: List<*>, entries: List<*>, focus: FocusHandle, followedState: MutableState<*>, scores: ScoreboardRepository,
        leagueState: MutableState<*>) : this(teams, focus, followedState, scores, leagueState, null, 8.toByte())

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val position = index as Int
        val modifier = if (position == 0) FocusModifiers.withFocus(EmptyModifier.INSTANCE, focus) else EmptyModifier.INSTANCE
        if (kind.toInt() == 8) {
            val team = items[position] as FollowedTeam
            val followed = ((first as MutableState<*>).value as List<*>).contains(team)
            val scores = second as ScoreboardRepository
            c.startReplaceGroup(TEAM_KEY)
            Nodes.startLayout(c, BoxLayouts.boxPolicy(Alignments.TopStart, false), modifier)
            OnboardingScreens.TeamFollowRow(team, followed, ClickAction { scores.toggle(team); Unit }, c, 0)
            c.endGroup(true)
            c.endGroup(false)
            return Unit
        }
        val pair = items[position] as TableSpec
        val group = pair.entry as GroupEntry
        val shown = pair.k as Boolean
        c.startReplaceGroup(GROUP_KEY)
        PlaylistSettings.SettingsRow(null, group.title, null, modifier, null, shown, false, false, ClickAction { setShown(group, !shown); Unit }, c, 0, 0)
        c.endGroup(false)
        return Unit
    }

    /** Hides the Live TV group, or shows it again, then bumps the reload key so the panel reads its groups again. */
    private fun setShown(group: GroupEntry, shown: Boolean) {
        val viewModel = first as MainViewModel
        val database = second as PageDatabase
        val reloadKey = third as MutableIntHolder
        viewModel.scope.launch {
            database.syncEntryByKind(GroupItem(group.id, group.title, group.itemCount, null, ItemType.LIVE, !shown), !shown)
            reloadKey.value = reloadKey.value + 1
        }
    }

    private companion object {
        const val GROUP_KEY = 0x4c17
        const val TEAM_KEY = 0x4c18
    }
}
