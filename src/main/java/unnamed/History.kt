/*
 * The active profile's watch history as the player writes it: record puts a live item, by its id,
 * at the top of the history, where the Recently Watched row reads it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class History(private val database: PageDatabase, private val scope: CoroutineScope) {
    /** started says whether the stream played, or failed before it did; both are recorded. */
    fun record(itemId: Long, started: Boolean) {
        scope.launch {
            database.runInBackground {
                database.openDatabase().execSQL(
                    "INSERT OR REPLACE INTO history(profile_id,url,kind,playlist_id,name,image,caption,updated_at) " +
                        "SELECT ?,url,kind,playlist_id,name,image,caption,? FROM item WHERE id=? AND url IS NOT NULL",
                    arrayOf(database.revision, System.currentTimeMillis(), itemId)
                )
            }
        }
    }
}
