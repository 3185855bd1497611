/*
 * Runs at most one playlist import at a time on the given scope and reports everything through one
 * status flow. Each entry point builds a label and a suspend block and passes both to startImport,
 * which derives the playlist count from the label and launches the work. That work downloads a
 * playlist or signs in through the PageDatabase, fetches guide entries, and may refresh the
 * catalog.
 */
package unnamed

import java.io.IOException
import java.net.ConnectException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PlaylistImporter(
    val api: PageDatabase,
    val scope: CoroutineScope,
) {
    var importJob: Job? = null

    /**
     * Typed as Any because the same flow carries IdleStatus, StatusUpdate and PlaylistCounts
     * values.
     */
    @JvmField val status = EventBus<Any>(IdleStatus)
    val statusFlow: StateFlow<Any> = status

    /** Where an import of several playlists tells which one it is at, and the last one added. */
    @JvmField val progress = EventBus<Any>(IdleStatus)

    var shouldRefresh: (Long) -> Boolean = RefreshPredicate(1)

    var requestCount: Int = 0
    var playlistCount: Int = 1
    var currentUrl: String? = null

    var importHook: suspend () -> Unit = DefaultImportHook(1, null)

    companion object {
        @JvmStatic
        fun errorMessage(e: Throwable): String = when (e) {
            is UnknownHostException -> "Can't find that server. Check the address."
            is SocketTimeoutException -> "The server took too long to answer."
            is ConnectException -> "Can't reach the server."
            is MalformedURLException -> "That link doesn't look right."
            else -> e.message ?: "Import failed"
        }
    }

    fun importFromRequest(f: Playlist) {
        startImport(f.name) {
            importSource(f)
        }
    }

    /** Refreshes the given playlists one after another as one import, under the label. */
    fun refresh(label: String, playlists: List<Playlist>) {
        startImport(label) { ListIterationJob(playlists, this).invoke() }
    }

    /** Removes the playlist (MultiTask kind 14) with its groups, items and episodes on the database's thread, then tells the lists. */
    fun delete(playlist: Playlist) = delete(playlist.id)

    fun delete(playlistId: Long) {
        scope.launch {
            api.runInDb { api.deletePlaylist(playlistId.toString()) }
            api.notifyChanged()
        }
    }

    fun isImporting(): Boolean =
        importJob?.isActive == true

    fun showPlaylistCount(list: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        startImport("${list.size} playlists", PlaylistImportJob(list as ArrayList<PlaylistLink>, this, null) as suspend () -> Unit)
    }

    fun importEntries(s: String, list: List<*>) {
        if (list.isEmpty()) return
        @Suppress("UNCHECKED_CAST")
        startImport(s, PlaylistImportJob(ArrayList(list as List<PlaylistLink>), this, null) as suspend () -> Unit)
    }

    /** Adds one Xtream Codes login as a new playlist and imports it. */
    fun addLogin(name: String, server: String, username: String, password: String) =
        importEntries(name, listOf(XtreamPlaylist(name, server, username, password)))

    fun importFromUrl(s: String, s1: String, s2: String, s3: String) {
        startImport(s, UrlImportJob(s1, this, s, s2, s3, null))
    }

    fun startImport(s: String, block: suspend () -> Unit) {
        // A second request while the current job is still active is dropped silently rather than
        // queued.
        if (isImporting()) return

        requestCount++
        val match = "^(\\d+) playlists$".toRegex().find(s)
        playlistCount = match?.groupValues?.get(1)?.toInt() ?: 1

        if (playlistCount == 1) {
            currentUrl = null
        }

        status.value = StatusUpdate(0, s, "Connecting…")
        importJob = scope.launch(block = ImportTask(block, s, this, null))
    }

    /**
     * Publishes progress only once every 500 entries.
     */
    fun reportProgress(s: String, s1: String, vx: PlaylistWriter) {
        // A count of 0 also matches, so updates appear at 0, 500, 1000 and so on.
        if (vx.totalCount() % 500 == 0) {
            status.value = StatusUpdate(vx.totalCount(), s, s1)
        }
    }

    suspend fun importSource(f: Playlist) {
        when (f.kind) {
            PlaylistKind.M3U -> fetchPlaylist(f.id, f.name, f.source, f.userAgent)
            PlaylistKind.XTREAM -> signIn(
                f.id, f.name, f.source,
                f.username ?: "", f.password ?: "", f.userAgent,
            )
        }
        // The catalog refresh runs only after the source has been fully imported.
        if (shouldRefresh(f.id)) {
            api.refreshCatalog(f.id, true)
        }
    }

    suspend fun signIn(
        m: Long,
        s: String,
        s1: String,
        s2: String,
        s3: String,
        s4: String?,
    ) {
        status.value = StatusUpdate(0, s, "Signing in…")
        val client = XtreamClient(s1, s2, s3, s4)
        api.runImport(m, LoadingTask(client, this, s, m))
        // The guide address reuses the client's base URL and credentials query with the
        // "/xmltv.php?" path, and is fetched after the import finishes.
        val s5 = client.baseUrl + "/xmltv.php?" + client.credentialsQuery
        api.fetchEntries(s5, m)
    }

    suspend fun fetchPlaylist(
        m: Long,
        s: String,
        s1: String,
        s2: String?,
    ) {
        status.value = StatusUpdate(0, s, "Downloading playlist…")
        // Filled in by the downloader when the playlist names its own guide URL.
        val epgUrl = ValueRef(0)
        api.runImport(m, Downloader(s1, s2, this, m, epgUrl, s))
        (epgUrl.value as String?)?.let { url ->
            api.fetchEntries(url, m)
        }
    }

    /** Imports pasted M3U text as playlist m, as fetchPlaylist does a downloaded one. */
    suspend fun importText(m: Long, s: String, text: String, s2: String?) {
        status.value = StatusUpdate(0, s, "Reading playlist…")
        val epgUrl = ValueRef(0)
        api.runImport(m, Downloader("", s2, this, m, epgUrl, s, text))
        (epgUrl.value as String?)?.let { url -> api.fetchEntries(url, m) }
    }

    @Throws(IOException::class)
    fun publishPlaylist(m: Long, vx: PlaylistWriter) {
        // An empty result is raised as an IOException, so the import fails instead of publishing
        // zero counts.
        if (vx.totalCount() == 0) {
            throw IOException("This playlist has no channels, movies or series")
        }
        val px = vx.counts.let {
            PlaylistCounts(it[0], it[1], it[2], m)
        }
        status.value = px
    }

    suspend fun retryOnFailure(m: Long, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            api.waitAndRun(m)
            throw e
        }
    }

    /** retryOnFailure, for a caller that hands over its continuation itself. */
    fun runImport(m: Long, block: suspend () -> Unit, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { retryOnFailure(m, block) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Saves an Xtream login (address, name, username, password) as playlist m and imports it, for a caller that hands over its continuation. */
    fun savePlaylist(m: Long, url: String, name: String, username: String, password: String, userAgent: String?, continuation: Continuation<Any?>): Any? =
        runImport(m, {
            api.runInBackground { api.openDatabase().execSQL("UPDATE playlist SET name=?, source=?, username=?, password=? WHERE id=?", arrayOf(name, url, username, password, m)) }
            signIn(m, name, url, username, password, userAgent)
        }, continuation)
}
