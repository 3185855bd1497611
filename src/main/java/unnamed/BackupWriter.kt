/*
 * Writes a timestamped JSON export of the library database and settings, then a matching text file
 * holding a one-line summary of counts, and keeps only the newest backups. The summary is returned
 * prefixed with "Saved:".
 */
package unnamed

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BackupWriter(
    private val directory: File,
    private val viewModel: MainViewModel,
) {
    suspend fun write(): String {
        val app = viewModel.app
        directory.mkdirs()
        // Locale.US keeps the digits of the stamp ASCII whatever the device locale, and the stamp
        // has second resolution.
        val stamp = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date())
        val jsonFile = File(directory, "prism-backup-$stamp.json")
        jsonFile.bufferedWriter().use { writer ->
            val database = app.database()
            val settings = app.prefs().getSettings()
            LibraryDatabase.query { database.exportJson(writer, settings) }
        }
        // Favourites are counted with raw SQL on the SQLite handle, and a cursor with no row
        // counts as 0.
        val cnt =
            app.database().openDatabase()
                .rawQuery("SELECT COUNT(*) FROM favorite", null)
                .use { if (it.moveToFirst()) it.getInt(0) else 0 }
        val database = app.database()
        val totalGroups =
            LibraryDatabase
                .query { database.groups() }
                .size
        val groupCount = app.getProfileState().teams.value.size
        // Each part uses the singular only for exactly 1, and groups and teams are dropped when
        // zero. For example, 2 playlists, 1 favourite, 0 groups and 3 teams give "2 playlists · 1
        // favourite · 3 teams".
        val line =
            listOfNotNull(
                "${viewModel.playlists().size} playlist${if (viewModel.playlists().size == 1) "" else "s"}",
                "$cnt favourite${if (cnt == 1) "" else "s"}",
                if (totalGroups > 0) "$totalGroups group${if (totalGroups == 1) "" else "s"}" else null,
                if (groupCount > 0) "$groupCount team${if (groupCount == 1) "" else "s"}" else null
            ).joinToString(" \u00b7 ")
        val textFile = File(directory, "prism-backup-$stamp.txt")
        textFile.writeText(line)
        // A null listing is treated as empty. Backups are ranked newest first by modification time,
        // and every one past the fifth is deleted along with its .txt sibling.
        val files = directory.listFiles { f -> f.name.startsWith("prism-backup-") && f.name.endsWith(".json") } ?: emptyArray()
        files.sortedByDescending { file -> file.lastModified() }.drop(5).forEach { old ->
            old.delete()
            File(old.path.removeSuffix(".json") + ".txt").delete()
        }
        return "Saved: $line"
    }
}
