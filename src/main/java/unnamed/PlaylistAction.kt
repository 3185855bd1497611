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
 * The item of kind whose url is url, or null when none is stored (MultiTask kind 8). An episode is
 * read from the episode table with its series' playlist and lock and a caption such as "Name · S2 E5".
 */
fun PageDatabase.findChannel(kind: ChannelKind, url: String): MediaItem? = MultiTask(kind, this, url, 8.toByte()).invoke() as MediaItem?
