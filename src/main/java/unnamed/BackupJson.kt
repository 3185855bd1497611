/*
 * The backup file's JSON, written and read back on the database's own handle. exportJson (MultiTask kind 7) writes
 * the app name and version 1, the playlists as objects, one array per table of syncTables with
 * each row as an array in column order, and the settings as string pairs. restoreJson empties the
 * playlists with their groups, items, episodes and guide and every syncTables table, then inserts
 * what the file holds, all in one transaction, and hands back the inserted playlist ids and the
 * settings.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.util.JsonReader
import android.util.JsonToken
import java.io.BufferedReader
import java.io.BufferedWriter

private val playlistTexts = listOf("source", "username", "password", "epg_url", "user_agent")

/** The backup JSON of the playlists, the syncTables tables and the settings, as MultiTask kind 7 writes it. */
fun PageDatabase.exportJson(writer: BufferedWriter, settings: Map<*, *>) {
    MultiTask(writer, this, settings, 7.toByte()).invoke()
}

fun PageDatabase.restoreJson(reader: BufferedReader): RestoreResult {
    val playlistIds = ArrayList<Long>()
    val settings = HashMap<String, String>()
    val database = openDatabase()
    database.beginTransactionNonExclusive()
    try {
        // A section missing from the backup leaves its table empty.
        for (table in listOf("programme", "episode", "item", "grp", "playlist") + syncTables.map { it.name }) {
            database.execSQL("DELETE FROM $table")
        }
        JsonReader(reader).use { json ->
            json.beginObject()
            while (json.hasNext()) {
                val section = json.nextName()
                val table = syncTables.firstOrNull { it.name == section }
                when {
                    section == "playlists" -> {
                        json.beginArray()
                        while (json.hasNext()) {
                            val values = ContentValues()
                            json.beginObject()
                            while (json.hasNext()) {
                                val key = json.nextName()
                                when {
                                    json.peek() == JsonToken.NULL -> json.nextNull()
                                    key == "name" || key in playlistTexts -> values.put(key, json.nextString())
                                    key == "id" || key == "kind" || key == "refresh_on_launch" -> values.put(key, json.nextLong())
                                    else -> json.skipValue()
                                }
                            }
                            json.endObject()
                            // Only playlists with a name and a source are inserted; a failed insert rolls back the whole restore.
                            if (values.containsKey("name") && values.containsKey("source")) {
                                playlistIds.add(database.insertOrThrow("playlist", null, values))
                            }
                        }
                        json.endArray()
                    }
                    table != null -> {
                        json.beginArray()
                        while (json.hasNext()) {
                            val values = ContentValues()
                            json.beginArray()
                            var column = 0
                            // Values map to columns by position; values past the last column are skipped.
                            while (json.hasNext()) {
                                val columnName = table.columns.getOrNull(column++)
                                when {
                                    columnName == null -> json.skipValue()
                                    json.peek() == JsonToken.NULL -> { json.nextNull(); values.putNull(columnName) }
                                    json.peek() == JsonToken.NUMBER -> values.put(columnName, json.nextLong())
                                    else -> values.put(columnName, json.nextString())
                                }
                            }
                            json.endArray()
                            database.insertWithOnConflict(table.name, null, values, SQLiteDatabase.CONFLICT_REPLACE)
                        }
                        json.endArray()
                    }
                    section == "settings" -> {
                        json.beginObject()
                        while (json.hasNext()) {
                            val key = json.nextName()
                            // Only settings with string values are kept.
                            if (json.peek() == JsonToken.STRING) settings[key] = json.nextString() else json.skipValue()
                        }
                        json.endObject()
                    }
                    else -> json.skipValue()
                }
            }
            json.endObject()
        }
        // Profile 1, which favourites and history default to, exists after every restore.
        if (DatabaseUtils.longForQuery(database, "SELECT COUNT(*) FROM profile WHERE id=1", null) == 0L) {
            database.execSQL("INSERT INTO profile(id,name,kids,color) VALUES(1,'Main',0,0)")
        }
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
    notifyChanged()
    return RestoreResult(playlistIds, settings)
}
