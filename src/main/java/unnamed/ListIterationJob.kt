/*
 * Applies the importer to each playlist in list order, then finishes with one refresh callback.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

/** Runs [handler] over every item, ignoring failures so one bad list doesn't stop the rest, then runs
 *  the handler's completion callback. */
class ListIterationJob(
    private val items: List<Playlist>,
    private val handler: PlaylistImporter,
) {
    suspend fun invoke() {
        items.forEach { item ->
            runCatching { handler.importSource(item) }
                .onFailure { if (it is CancellationException) throw it }
        }
        // Runs once after all items, whatever each one's outcome.
        handler.importHook()
    }
}
