/*
 * The pieces RemoteServer's routes pass around: a parsed HttpRequest and the HttpResponse sent
 * back; a channel as the remote lists it (RemoteRecord); a paired phone's session (ProfileSession, the PairedPhone the app keeps); the lines of a
 * bulk add (BulkLine) and the links it reads (LinkParser); the coroutine bodies that fetch the
 * playlists (PlaylistFetch) and stop what the TV plays (StopPlaybackTask, answering StopResult);
 * the TV's screen the remote drives (RemotePlayer); the saved sessions (SessionStore); and the
 * pairing panel over the screen (RemotePanel) and its Disconnect Phones (DisconnectAction).
 */
package unnamed

import android.content.SharedPreferences
import java.net.URI

typealias ProfileSession = PairedPhone

class HttpRequest(
    @JvmField val method: String,
    @JvmField val path: String,
    @JvmField val query: LinkedHashMap<String, String>,
    @JvmField val headers: Map<String, String>,
    @JvmField val body: String,
)

class HttpResponse(
    @JvmField val status: Int,
    @JvmField val contentType: String,
    @JvmField val body: ByteArray,
    @JvmField val headers: Map<String, String>,
)

enum class BulkState { READY, DUPLICATE, INVALID }

/** One line of a bulk add: its number from 1, the name and label shown, and the playlist it adds when READY. */
class BulkLine(
    @JvmField val number: Int,
    @JvmField val name: String,
    @JvmField val label: String,
    @JvmField val state: BulkState,
    @JvmField val message: String,
    @JvmField val entry: PlaylistLink?,
)

object LinkParser {
    /** An Xtream Codes playlist link (get.php or player_api.php with username and password) as its server, username and password. */
    @JvmStatic
    fun parseLogin(link: String): Triple<String, String, String>? {
        val uri = runCatching { URI(link) }.getOrNull() ?: return null
        if (uri.host == null || !(uri.path ?: "").let { it.endsWith("/get.php") || it.endsWith("/player_api.php") }) return null
        val query = TvPairingServer.parseQuery(uri.rawQuery ?: "")
        val username = query["username"] ?: return null
        val password = query["password"] ?: return null
        val server = link.substringBefore("://") + "://" + uri.rawAuthority
        return Triple(server, username, password)
    }
}

/** Loads the saved playlists, for a bulk add when no TV screen holds them. */
class PlaylistFetch(private val server: RemoteServer, @Suppress("UNUSED_PARAMETER") completion: i00?, @Suppress("UNUSED_PARAMETER") kind: Int) : TwoArgumentFunction {
    override fun i(first: Any?, second: Any?): Any? = StoreQuery(server.database, 9, false).invoke()
}

/** Stops what the TV plays: the playback screen and its overlay. */
class StopPlaybackTask(private val controller: MainViewModel, @Suppress("UNUSED_PARAMETER") completion: i00?, @Suppress("UNUSED_PARAMETER") kind: Int) : TwoArgumentFunction {
    override fun i(first: Any?, second: Any?): Any? {
        val playing = controller.playback.value?.trigger
        controller.pendingPlayback.value = null
        controller.pendingDialogs.removeAll(controller.pendingDialogs.filterIsInstance<Trigger>())
        controller.closePlayback()
        return StopResult(playing != null, playing?.item?.name)
    }
}

/** A live channel as the remote lists it. */
class RemoteRecord(@JvmField val id: Long, @JvmField val playlistId: Long, @JvmField val groupId: Long, @JvmField val name: String, @JvmField val image: String?)

class StopResult(@JvmField val stopped: Boolean, @JvmField val name: String?)

/** The TV's screen while it runs: its view model plays, stops and lists the playlists. */
class RemotePlayer(@JvmField val controller: MainViewModel)

/** The paired phones, saved one a line as id|label|token; phones holds their labels for the pairing panel. */
class SessionStore(private val prefs: SharedPreferences) {
    @JvmField val phones = MutableStateFactory.mutableStateOf(emptyList<String>())

    fun load(): List<ProfileSession> = (prefs.getString(KEY, "") ?: "").lines().filter { it.isNotBlank() }.map {
        val parts = it.split('|')
        ProfileSession(parts[0], parts.getOrElse(1) { "" }, parts.getOrElse(2) { "" })
    }

    fun save(sessions: List<*>) {
        prefs.edit().putString(KEY, sessions.joinToString("\n", transform = IconDrawFunction(9) as (Any?) -> CharSequence)).apply()
        phones.value = load().map { it.label }
    }

    /** Reads the saved phones into phones. */
    fun sync(continuation: i00): Any? {
        phones.value = load().map { it.label }
        return phones.value
    }

    private companion object {
        const val KEY = "remote.sessions"
    }
}

/** The phone remote's pairing panel over the screen. */
class RemotePanel(@JvmField val server: RemoteServer) : Overlay()


/** Kind 25: Disconnect Phones on the pairing panel. */
class DisconnectAction(@JvmField val server: RemoteServer, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        server.disconnectAll()
        return Unit
    }
}
