/*
 * The onboarding team picker's source: the followed teams as a flow, the saved region, and the
 * teams of a region. No sports team catalogue is joined to it yet, so a region lists no teams
 * (the picker then says it could not load them) until the sports feed hands one on.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

class TeamSource(private val prefs: SharedPreferences) {
    @JvmField val teams = MutableStateFlow<List<FollowedTeam>>(emptyList())
    @JvmField val catalogue = MutableStateFlow<Map<String, List<FollowedTeam>>>(emptyMap())

    /** The saved region code. */
    fun profile(): String = prefs.getString("sports.region", null) ?: Selections.REGIONS[0].code

    fun setRegion(code: String) = prefs.edit().putString("sports.region", code).apply()

    fun isFollowed(team: FollowedTeam): Boolean = team in teams.value

    fun toggle(team: FollowedTeam) {
        teams.value = if (team in teams.value) teams.value - team else teams.value + team
    }

    fun loadTeams(region: String): List<FollowedTeam> = catalogue.value[region] ?: emptyList()
}
