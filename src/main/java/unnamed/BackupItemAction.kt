/*
 * A backup row's action on the restore list: restores that backup in the background. The file's
 * tables replace the database's (CapturedAction kind 28) and its settings are stored through
 * PrismPreferences.restoreSettings;
 * then the playlists it held are downloaded again, as the backup section says.
 */
package unnamed

import kotlinx.coroutines.launch

class BackupItemAction(@JvmField val viewModel: MainViewModel, @JvmField val source: FileSource, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        viewModel.scope.launch { restore() }
        return Unit
    }

    suspend fun restore(): RestoreResult {
        val database = viewModel.app.database()
        val result = LibraryDatabase.query { source.file.bufferedReader().use { CapturedAction(database, it, 28).invoke() as RestoreResult } }
        viewModel.app.prefs().restoreSettings(result.settings)
        val playlists = database.loadAll().filter { it.id in result.playlistIds }
        if (playlists.isNotEmpty()) viewModel.app.repository().refresh("${playlists.size} playlists", playlists)
        return result
    }
}
