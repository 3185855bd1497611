/*
 * The coroutine PlaylistImporter.startImport launches: runs the import's block, then the
 * importer's hook; a failure becomes the friendly message on the status flow, and a cancelled
 * import leaves the status idle.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

class ImportTask(
    private val block: suspend () -> Unit,
    private val label: String,
    private val importer: PlaylistImporter,
    @Suppress("UNUSED_PARAMETER") completion: i00?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            block()
            importer.importHook()
        } catch (cancelled: CancellationException) {
            importer.status.value = IdleStatus
            throw cancelled
        } catch (failure: Throwable) {
            importer.status.value = PlaylistImporter.errorMessage(failure)
        }
    }
}

/** The importer's default hook after an import: nothing more to do. */
class DefaultImportHook(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") completion: i00?) : suspend () -> Unit {
    override suspend fun invoke() {}
}

/** Kind 1, the importer's default: the catalog is refreshed after every playlist import. */
class RefreshPredicate(@Suppress("UNUSED_PARAMETER") kind: Int) : (Long) -> Boolean {
    override fun invoke(playlistId: Long): Boolean = true
}

/** Signs in to the Xtream server of a playlist just added from a list, and imports it. */
class XtreamImport(
    private val importer: PlaylistImporter,
    private val playlistId: Long,
    private val link: PlaylistLink,
    private val server: String?,
    @Suppress("UNUSED_PARAMETER") completion: i00?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val login = link as XtreamPlaylist
        importer.signIn(playlistId, login.title, server ?: login.server, login.username, login.password, null)
    }
}

/** Downloads and imports the M3U playlist just added from a list. */
class M3uImport(
    private val importer: PlaylistImporter,
    private val playlistId: Long,
    private val link: PlaylistLink,
    @Suppress("UNUSED_PARAMETER") completion: i00?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        importer.fetchPlaylist(playlistId, link.title, (link as M3uPlaylist).url, null)
    }
}

/**
 * Adds an M3U playlist by its address, with an optional guide address and user agent: stores the
 * playlist row, imports it, and fetches the guide it was given.
 */
class UrlImportJob(
    private val url: String,
    private val importer: PlaylistImporter,
    private val name: String,
    private val guideUrl: String?,
    private val userAgent: String?,
    @Suppress("UNUSED_PARAMETER") completion: i00?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val database = importer.api
        val agent = userAgent?.takeIf { it.isNotBlank() }
        val guide = guideUrl?.takeIf { it.isNotBlank() }
        val playlistId = database.runInBackground {
            database.openDatabase().insertOrThrow("playlist", null, android.content.ContentValues().apply {
                put("name", name); put("kind", 0); put("source", url); put("epg_url", guide); put("user_agent", agent)
            })
        }
        importer.retryOnFailure(playlistId) { importer.fetchPlaylist(playlistId, name, url, agent) }
        if (guide != null) database.fetchEntries(guide, playlistId)
        // The catalog refresh, as importSource runs it, tells home and the lists of the new playlist.
        if (importer.shouldRefresh(playlistId)) database.refreshCatalog(playlistId, true)
    }
}
