/*
 * The backup file's JSON, written and read back on the database's own handle. exportJson writes
 * the app name and version 1, the playlists as objects, one array per table of syncTables with
 * each row as an array in column order, and the settings as string pairs. CapturedAction kind 28
 * reads such a file back.
 */
package unnamed

import android.database.Cursor
import android.util.JsonWriter
import java.io.BufferedWriter

private val playlistTexts = listOf("source", "username", "password", "epg_url", "user_agent")

fun PageDatabase.exportJson(writer: BufferedWriter, settings: Map<*, *>) {
    val database = openDatabase()
    JsonWriter(writer).use { json ->
        json.setIndent(" ")
        json.beginObject()
        json.name("app").value("Prism Android TV")
        json.name("version").value(1L)
        json.name("playlists").beginArray()
        // Rows are ordered by id, so repeated exports of the same data list playlists in the same order.
        database.rawQuery("SELECT id,name,kind,source,username,password,epg_url,user_agent,refresh_on_launch FROM playlist ORDER BY id", null).use { cursor ->
            while (cursor.moveToNext()) {
                json.beginObject()
                json.name("id").value(cursor.getLong(0))
                json.name("name").value(cursor.getString(1))
                json.name("kind").value(cursor.getInt(2).toLong())
                playlistTexts.forEachIndexed { index, key -> json.name(key).value(cursor.getString(3 + index)) }
                json.name("refresh_on_launch").value(cursor.getInt(8).toLong())
                json.endObject()
            }
        }
        json.endArray()
        for (table in syncTables) {
            json.name(table.name).beginArray()
            database.rawQuery("SELECT " + table.columns.joinToString(",") + " FROM " + table.name, null).use { cursor ->
                while (cursor.moveToNext()) {
                    json.beginArray()
                    for (index in table.columns.indices) {
                        when {
                            cursor.isNull(index) -> json.nullValue()
                            cursor.getType(index) == Cursor.FIELD_TYPE_INTEGER -> json.value(cursor.getLong(index))
                            else -> json.value(cursor.getString(index))
                        }
                    }
                    json.endArray()
                }
            }
            json.endArray()
        }
        json.name("settings").beginObject()
        for ((key, value) in settings) json.name(key as String).value(value as String?)
        json.endObject()
        json.endObject()
    }
}
