/*
 * The kinds of item a playlist holds, with the code stored in the item, favorite and history
 * tables' kind column.
 */
package unnamed

enum class ItemType(@JvmField val code: Int) {
    LIVE(0), MOVIE(1), SERIES(2), EPISODE(3);

    companion object {
        /** The kind stored under id (ActionDispatcher's ChannelKind.fromId). */
        @JvmStatic fun fromId(id: Int): ItemType = KindLookup.itemType(id)
    }
}

/** ScoreboardTask and the catalog loaders name it ContentType. */
typealias ContentType = ItemType

/** PageDatabase names the kind a channel list is keyed by a ChannelKey. */
typealias ChannelKey = ItemType

object KindLookup {
    /** The kind stored under code; an unknown code throws. */
    @JvmStatic fun itemType(code: Int): ItemType = ItemType.entries.first { it.code == code }
}
