/*
 * What Dispatcher kind 17 (the scoreboard reader) reads with: the feed's time format, the date
 * shown for a match more than a day away, and a team object.
 */
package unnamed

import android.util.JsonReader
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
        members(reader, null) { name -> if (name == "logo" || name == "id" || name == "displayName" || name == "abbreviation") JsonHelpers.readString(reader)?.let { fields[name] = it } else reader.skipValue() }
        val id = fields["id"] ?: return null
        return TeamInfo(id, fields["displayName"] ?: id, fields["abbreviation"], fields["logo"])
    }
}
