/*
 * What Dispatcher kind 17 (the scoreboard reader) and SportsJsonMapper's modes read with: the
 * feed's time format, the date shown for a match more than a day away, a team object, and the
 * walkers over a JSON object's members and an array's elements.
 */
package unnamed

import android.util.JsonReader
import android.util.JsonToken
import java.text.SimpleDateFormat
import java.util.Locale

object ScoreboardParsing {
    /** The feed's times, as parseTime reads them. */
    @JvmField val parserFormat: ThreadLocal<SimpleDateFormat> = ThreadLocal.withInitial { SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US) }

    /** A later match's day and time ("Sat 20 Dec 15:00"). */
    @JvmField val dateFormat: ThreadLocal<SimpleDateFormat> = ThreadLocal.withInitial { SimpleDateFormat("EEE d MMM HH:mm", Locale.getDefault()) }

    @JvmStatic fun parseTimestamp(text: String?): Long = if (text == null) 0L else parseTime(text)

    /** A team's id, display name, abbreviation and logo; null without an id. */
    @JvmStatic fun readTeam(reader: JsonReader): TeamInfo? {
        val fields = HashMap<String, String>()
        members(reader, null) { name -> when (name) {
            "logo", "id", "displayName", "abbreviation" -> JsonHelpers.readString(reader)?.let { fields[name] = it }
            // A teams list gives the logos as an array; the first href is the logo.
            "logos" -> elements(reader) { members(reader, "href") { JsonHelpers.readString(reader)?.let { fields.putIfAbsent("logo", it) } } }
            else -> reader.skipValue()
        } }
        val id = fields["id"] ?: return null
        return TeamInfo(id, fields["displayName"] ?: id, fields["abbreviation"], fields["logo"])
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
