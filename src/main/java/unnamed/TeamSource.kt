/*
 * The onboarding team picker's source: the followed teams (the `follow` table) as a flow, the saved
 * league, and the teams of a league, read from the sports feed at <feed>/<league path>/teams and
 * cached by league path. The feed address is the system property prism.sportsFeedUrl, defaulting
 * to the code's own.
 */
package unnamed

import android.content.SharedPreferences
import android.util.JsonReader
import android.util.JsonToken
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow

class TeamSource(private val prefs: SharedPreferences, private val database: PageDatabase) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val teams = MutableStateFlow(StoreQuery(database, 6).invoke() as List<FollowedTeam>)
    @JvmField val teamsByLeague = ConcurrentHashMap<String, List<FollowedTeam>>()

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
     * The league's teams, sorted by name. A failed request gives an empty list, and only a
     * non-empty list is cached, so a failure leaves an earlier list in place.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadTeams(league: League): List<FollowedTeam> {
        teamsByLeague[league.path]?.let { return it }
        val url = System.getProperty("prism.sportsFeedUrl", "https://site.api.espn.com/apis/site/v2/sports/") + league.path + "/teams"
        val teams = try {
            HttpJson.fetch(url) { reader -> readTeams(reader as JsonReader, league) } as List<FollowedTeam>
        } catch (e: Exception) {
            emptyList()
        }
        if (teams.isNotEmpty()) teamsByLeague[league.path] = teams
        return teams
    }

    /** Every team of the feed's sports → leagues → teams → team tree; other values are skipped. */
    private fun readTeams(reader: JsonReader, league: League): List<FollowedTeam> {
        val teams = ArrayList<FollowedTeam>()
        members(reader, "sports") { elements(reader) { members(reader, "leagues") { elements(reader) {
            members(reader, "teams") { elements(reader) { members(reader, "team") { readTeam(reader, league)?.let(teams::add) } } }
        } } } }
        return teams.sortedBy { it.name }
    }

    /** A team object: id, displayName, abbreviation and the first logo's href. */
    private fun readTeam(reader: JsonReader, league: League): FollowedTeam? {
        val fields = HashMap<String, String>()
        members(reader, null) { name ->
            if (name == "logos") elements(reader) { members(reader, "href") { JsonHelpers.readString(reader)?.let { fields.putIfAbsent("logo", it) } } }
            else JsonHelpers.readString(reader)?.let { fields[name] = it }
        }
        val id = fields["id"] ?: return null
        return FollowedTeam(league.id, id, fields["displayName"] ?: fields["name"] ?: id, fields["abbreviation"], fields["logo"])
    }

}

/** Runs body on each member named name (every member when name is null) of an object; others are skipped. */
internal fun members(reader: JsonReader, name: String?, body: (String) -> kotlin.Unit) {
    if (reader.peek() != JsonToken.BEGIN_OBJECT) return reader.skipValue()
    reader.beginObject()
    while (reader.hasNext()) {
        val key = reader.nextName()
        if (name == null || key == name) body(key) else reader.skipValue()
    }
    reader.endObject()
}

/** Runs body on each element of an array; any other value is skipped. */
internal fun elements(reader: JsonReader, body: () -> kotlin.Unit) {
    if (reader.peek() != JsonToken.BEGIN_ARRAY) return reader.skipValue()
    reader.beginArray()
    while (reader.hasNext()) body()
    reader.endArray()
}
