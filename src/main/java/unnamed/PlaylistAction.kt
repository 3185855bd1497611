/*
 * What a link into the app asks it to do (ActionDispatcher kind 2 carries it out): search again
 * for a query, or play the channel of a kind at a url (the kind's ItemType code and the url that
 * TvChannelManager.buildPlayUri writes into a prism://play link); and the lookup of that channel.
 */
package unnamed

sealed class PlaylistAction {
    /** Opens the search screen on query. */
    class ReSearch(@JvmField val query: String) : PlaylistAction()

    /** Plays the item of kind kindId (an ItemType code) whose url is channelId. */
    class PlayChannel(@JvmField val kindId: Int, @JvmField val channelId: String) : PlaylistAction()
}

/** ActionDispatcher names an item's kind a ChannelKind. */
typealias ChannelKind = ItemType

/**
 * The item of kind whose url is url, or null when none is stored. An episode is read from the
 * episode table with its series' playlist and lock and a caption such as "Name · S2 E5".
 */
fun PageDatabase.findChannel(kind: ChannelKind, url: String): MediaItem? =
    if (kind == ItemType.EPISODE) {
        query("SELECT e.id,3,i.playlist_id,e.name,e.image,e.url,i.name||' \u00b7 S'||e.season||' E'||e.number,i.locked " +
            "FROM episode e JOIN item i ON i.id=e.series_id WHERE e.url=? LIMIT 1", url).firstOrNull() as MediaItem?
    } else {
        query("SELECT id,kind,playlist_id,name,image,url,caption,locked FROM item WHERE kind=? AND url=? LIMIT 1", kind.code, url)
            .firstOrNull() as MediaItem?
    }
