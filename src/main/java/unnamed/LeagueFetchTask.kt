/*
 * The coroutine body that fetches one league's scoreboard for ScoreboardLambda's kind 22 (kind 5):
 * it reads <feed>/<league path>/scoreboard, the feed address from the system property
 * prism.sportsFeedUrl, and returns the matches, or the failure, as a result (vb2). The reading
 * below is a copy of Dispatcher's kind 17 (its MatchEvent is Match, MatchHighlight is MatchEvent,
 * MatchState is MatchStatus) until Dispatcher comes in and LeagueFetchTask hands it the reader.
 */
package unnamed

import android.util.JsonReader
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class LeagueFetchTask(private val target: Any?, completion: i00?, private val kind: Byte) : vs2(2, completion), ao0 {
    override fun i(first: Any?, second: Any?): Any? = (p(second as i00, first) as LeagueFetchTask).s(i53.a)

    override fun p(completion: i00?, value: Any?): i00 = LeagueFetchTask(target, completion, kind)

    override fun s(result: Any?): Any? {
        b71.C(result)
        val league = target as League
        val url = System.getProperty("prism.sportsFeedUrl", "https://site.api.espn.com/apis/site/v2/sports/") + league.path + "/scoreboard"
        return vb2(try {
            HttpJson.fetch(url) { reader -> readMatches(reader as JsonReader, league) }
        } catch (e: Exception) {
            ub2(e)
        })
    }

    /** Each event with a home and an away team becomes a match; its details that score or are red cards are its events. */
    private fun readMatches(reader: JsonReader, league: League): List<Match> {
        val matches = ArrayList<Match>()
        members(reader, "events") { elements(reader) {
            val fields = HashMap<String, String>()
            var status = MatchStatus.PRE
            var home: TeamInfo? = null
            var away: TeamInfo? = null
            val scores = HashMap<String, String>()
            val events = ArrayList<MatchEvent>()
            val broadcasts = ArrayList<String>()
            members(reader, null) { name -> when (name) {
                "status" -> members(reader, null) { key -> when (key) {
                    "displayClock" -> fields["clock"] = JsonHelpers.readString(reader) ?: ""
                    "type" -> members(reader, null) { typeKey -> when (typeKey) {
                        "state" -> status = when (JsonHelpers.readString(reader)) { "in" -> MatchStatus.LIVE; "post" -> MatchStatus.POST; else -> MatchStatus.PRE }
                        "shortDetail" -> fields["detail"] = JsonHelpers.readString(reader) ?: ""
                        else -> reader.skipValue()
                    } }
                    else -> reader.skipValue()
                } }
                "competitions" -> elements(reader) { members(reader, null) { key -> when (key) {
                    "venue" -> members(reader, "fullName") { fields["venue"] = JsonHelpers.readString(reader) ?: "" }
                    "details" -> elements(reader) { readEvent(reader)?.let(events::add) }
                    "competitors" -> elements(reader) {
                        var side = ""
                        var score = ""
                        var team: TeamInfo? = null
                        members(reader, null) { part -> when (part) {
                            "homeAway" -> side = JsonHelpers.readString(reader) ?: ""
                            "team" -> team = readTeam(reader)
                            "score" -> score = if (reader.peek() == android.util.JsonToken.BEGIN_OBJECT) {
                                var value = ""
                                members(reader, "displayValue") { value = JsonHelpers.readString(reader) ?: "" }
                                value
                            } else JsonHelpers.readString(reader) ?: ""
                            else -> reader.skipValue()
                        } }
                        if (side == "home") home = team else away = team
                        scores[if (side == "home") "home" else "away"] = score
                    }
                    "broadcasts" -> elements(reader) { members(reader, "names") { elements(reader) { JsonHelpers.readString(reader)?.let(broadcasts::add) } } }
                    else -> reader.skipValue()
                } } }
                else -> fields[name] = JsonHelpers.readString(reader) ?: ""
            } }
            val homeTeam = home
            val awayTeam = away
            if (homeTeam != null && awayTeam != null) {
                val detail = fields["detail"].orEmpty().ifEmpty { if (status == MatchStatus.POST) "FT" else fields["clock"].orEmpty() }
                matches.add(Match(fields["id"].orEmpty(), league, parseTime(fields["date"].orEmpty()), status, detail, homeTeam, awayTeam,
                    scores["home"].orEmpty().ifEmpty { "0" }, scores["away"].orEmpty().ifEmpty { "0" }, broadcasts, events, fields["venue"]))
            }
        } }
        return matches
    }

    private fun readEvent(reader: JsonReader): MatchEvent? {
        var teamId = ""
        var minute = ""
        var player = ""
        var type = ""
        var scoring = false
        members(reader, null) { key -> when (key) {
            "team" -> members(reader, "id") { teamId = JsonHelpers.readString(reader) ?: "" }
            "type" -> members(reader, "text") { type = JsonHelpers.readString(reader) ?: "" }
            "clock" -> members(reader, "displayValue") { minute = JsonHelpers.readString(reader) ?: "" }
            "athletesInvolved" -> elements(reader) {
                var name = ""
                members(reader, "displayName") { name = JsonHelpers.readString(reader) ?: "" }
                if (player.isEmpty()) player = name
            }
            "scoringPlay" -> scoring = JsonHelpers.readString(reader) == "true"
            "redCard" -> if (JsonHelpers.readString(reader) == "true") type = "Red Card"
            else -> reader.skipValue()
        } }
        return if (scoring || nq2.R(type, "Red", true)) MatchEvent(teamId, minute, player, type) else null
    }

    private fun readTeam(reader: JsonReader): TeamInfo? = ScoreboardParsing.readTeam(reader)
}

/** The feed's times ("2026-12-16T15:00Z", UTC) in milliseconds; 0 when unreadable. */
internal fun parseTime(text: String): Long = try {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)?.time ?: 0L
} catch (e: java.text.ParseException) {
    0L
}
