/*
 * The reader of a sports feed answer that ScoreboardLambda hands HttpJson: kind 12 reads the F1
 * race, the first event with sessions: each competition's type abbreviation, state, lap (the
 * status period), start and its drivers in running order. A copy of SportsJsonMapper's mode 12
 * (its SportEvent is RaceEvent, Competition is RaceSession) until that file comes in.
 */
package unnamed

import android.util.JsonReader

class ResponseParser(private val kind: Int) : Invokable {
    override fun invoke(value: Any?): Any? {
        val reader = value as JsonReader
        var race: RaceEvent? = null
        members(reader, "events") { elements(reader) {
            var name = ""
            val sessions = ArrayList<RaceSession>()
            members(reader, null) { key -> when (key) {
                "name" -> name = JsonHelpers.readString(reader) ?: ""
                "competitions" -> elements(reader) { sessions.add(readSession(reader)) }
                else -> reader.skipValue()
            } }
            if (race == null && sessions.isNotEmpty()) race = RaceEvent(name, sessions)
        } }
        return race
    }

    private fun readSession(reader: JsonReader): RaceSession {
        var name = ""
        var status = MatchStatus.PRE
        var lap = 0
        var date = 0L
        val drivers = ArrayList<Pair<Int, String>>()
        members(reader, null) { key -> when (key) {
            "type" -> members(reader, "abbreviation") { name = JsonHelpers.readString(reader) ?: "" }
            "date" -> date = parseTime(JsonHelpers.readString(reader) ?: "")
            "status" -> members(reader, null) { part -> when (part) {
                "period" -> lap = JsonHelpers.readString(reader)?.toIntOrNull() ?: 0
                "type" -> members(reader, "state") { status = when (JsonHelpers.readString(reader)) { "in" -> MatchStatus.LIVE; "post" -> MatchStatus.POST; else -> MatchStatus.PRE } }
                else -> reader.skipValue()
            } }
            "competitors" -> elements(reader) {
                var order = 0
                var driver = ""
                members(reader, null) { part -> when (part) {
                    "order" -> order = JsonHelpers.readString(reader)?.toIntOrNull() ?: 0
                    "athlete" -> members(reader, "displayName") { driver = JsonHelpers.readString(reader) ?: "" }
                    else -> reader.skipValue()
                } }
                if (driver.isNotEmpty()) drivers.add(order to driver)
            }
            else -> reader.skipValue()
        } }
        return RaceSession(name, status, lap, date, drivers.sortedBy { it.first }.map { it.second })
    }
}
