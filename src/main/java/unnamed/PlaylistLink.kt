/*
 * A playlist the user hands over to be added, as a list of them is imported: an Xtream Codes
 * login or an M3U address. PlaylistInsert stores one as a new playlist row and returns its id.
 */
package unnamed

import android.content.ContentValues

sealed class PlaylistLink(@JvmField val title: String) {
    val name: String get() = title
}

class XtreamPlaylist(title: String, @JvmField val server: String, @JvmField val username: String, @JvmField val password: String) : PlaylistLink(title)

class M3uPlaylist(title: String, @JvmField val url: String) : PlaylistLink(title)

class PlaylistInsert(
    private val database: PageDatabase,
    private val name: String,
    private val kind: PlaylistKind,
    private val source: String,
    private val username: String?,
    private val password: String?,
) : ClickAction {
    override fun invoke(): Any = database.openDatabase().insertOrThrow("playlist", null, ContentValues().apply {
        put("name", name); put("kind", if (kind.codeBit) 1 else 0); put("source", source); put("username", username); put("password", password)
    })
}
