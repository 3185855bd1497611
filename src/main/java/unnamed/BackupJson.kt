/*
 * The backup file's JSON, written and read back on the database's own handle. exportJson (MultiTask kind 7) writes
 * the app name and version 1, the playlists as objects, one array per table of syncTables with
 * each row as an array in column order, and the settings as string pairs. CapturedAction kind 28
 * reads such a file back.
 */
package unnamed

import java.io.BufferedWriter

/** The backup JSON of the playlists, the syncTables tables and the settings, as MultiTask kind 7 writes it. */
fun PageDatabase.exportJson(writer: BufferedWriter, settings: Map<*, *>) {
    MultiTask(writer, this, settings, 7.toByte()).invoke()
}
