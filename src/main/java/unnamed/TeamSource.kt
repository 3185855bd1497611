/*
 * The onboarding team picker's source: the followed teams (the `follow` table) as a flow, the saved
 * league, and the teams of a league, read from the sports feed at <feed>/<league path>/teams and
 * cached by league path (CoroutineTask kind 2, which reads the feed address from the system property
 * prism.sportsFeedUrl, defaulting to the code's own).
 */
package unnamed

import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow

class TeamSource(private val prefs: SharedPreferences, private val database: PageDatabase) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val teams = MutableStateFlow(StoreQuery(database, 6).invoke() as List<FollowedTeam>)
    /** A league's teams (TeamInfo) by league path, as CoroutineTask kind 2 caches them. */
    @JvmField val teamsByLeague = ConcurrentHashMap<String, Collection<*>>()

    /** The saved league id. */
    fun profile(): String = prefs.getString("sports.league", null) ?: Leagues.all[0].id

    fun setLeague(id: String) = prefs.edit().putString("sports.league", id).apply()

    fun isFollowed(team: FollowedTeam): Boolean = team in teams.value

    /** Follows or unfollows the team in the follow table, then reads the followed teams again. */
    @Suppress("UNCHECKED_CAST")
    fun toggle(team: FollowedTeam) {
        DatabaseTask(2.toByte(), database, team, team !in teams.value).invoke()
        teams.value = StoreQuery(database, 6).invoke() as List<FollowedTeam>
    }

    /**
     * The league's teams, sorted by name, as the team picker follows them: read once through
     * CoroutineTask kind 2 (the feed's <feed>/<path>/teams answer read by SportsJsonMapper mode 13),
     * which caches a non-empty list by league path; a failed request gives an empty list and leaves
     * an earlier list in place.
     */
    fun loadTeams(league: League): List<FollowedTeam> {
        val teams = teamsByLeague[league.path] ?: CoroutineTask(league, this, null, 2.toByte()).invoke(null, null) as Collection<*>
        return teams.map { (it as TeamInfo).let { team -> FollowedTeam(league.id, team.id, team.name, team.shortName, team.logo) } }
    }
}

