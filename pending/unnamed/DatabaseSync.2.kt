/*
 * More of DatabaseSync.kt: addTimestamps, which waits here for XtreamClient (brought in on another
 * branch); once that is in the build, this moves back into DatabaseSync.kt.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PageDatabase.addTimestamps(item: MediaItem): List<*> {
    val list: List<*> = runInDb(EntriesQuery(this, item.id, 4.toByte()))
    if (list.isNotEmpty()) return list
    val p = playlistById(item.playlistId) ?: return list
    val parentKey: String? = runInDb(ParentKeyQuery(item, this, 1.toByte()))
    // Any of a missing playlist, no parent key or a non-XTREAM playlist returns the empty list
    // unchanged, so only that one case reaches the remote load.
    if (parentKey == null || p.type != PlaylistKind.XTREAM) return list
    val client = XtreamClient(p.server, p.username.orEmpty(), p.password.orEmpty(), p.userAgent)
    // Nothing stored yet: load the entries from the Xtream provider, then read them back.
    withContext(Dispatchers.IO, ChannelState(this, item, client, parentKey, null, 5.toByte()))
    // Reads the entries back instead of using a result from the load, so the caller gets what was
    // stored, which can still be empty.
    return runInDb(EntriesQuery(this, item.id, 4.toByte()))
}
