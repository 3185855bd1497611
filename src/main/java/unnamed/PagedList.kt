/*
 * The sources a list of items is paged from. ItemPageQuery picks its query by the kind of source:
 * one group, several groups or playlists laid end to end with their counts, favourites, a filter,
 * a user group, history, or one season of a series.
 */
package unnamed

abstract class PagedList {
    /** How many items the list holds, counted when playback starts from it. */
    @JvmField var itemCount = 0
}

class GroupSource(@JvmField val groupId: Long) : PagedList()

/** Groups of one kind, each a Pair2 of group id and item count. */
class MultiGroupSource(@JvmField val channel: ChannelKey?, groups: List<Pair2>) : PagedList() {
    @JvmField val groups = ArrayList(groups)
}

/** Playlists filtered by kind, each a Pair2 of playlist id and item count. */
class PlaylistSource(playlists: List<Pair2>, @JvmField val kind: ItemType) : PagedList() {
    @JvmField val playlists = ArrayList(playlists)

    companion object {
        /** The live list browsed as its playlist orders it, group by group. */
        @JvmField val PLAYLIST = PlaylistSource(emptyList(), ItemType.LIVE)
    }
}

class FavoriteSource(@JvmField val kind: ItemType) : PagedList()

/** Items matching where, whose ? marks take args in order, sorted by order. */
open class FilterSource(@JvmField val where: String, @JvmField val order: SortOrder, @JvmField val args: Array<String>) : PagedList()

enum class SortOrder(@JvmField val column: String) { POSITION("playlist_id,position"), NAME("name COLLATE NOCASE") }

class MyGroupSource(@JvmField val groupId: Long) : PagedList()

class HistorySource(@JvmField val kind: ItemType) : PagedList()

class SeasonSource(@JvmField val seriesId: Long, @JvmField val season: Int) : PagedList()

/** The visible items of one kind, in playlist order, with their number. */
class ChannelCount(@JvmField val channel: ChannelKey?, @JvmField val count: Int) :
    FilterSource(ChannelLoadTask.VISIBLE, SortOrder.POSITION, ChannelLoadTask.args(channel))

/** The items of one kind that are neither hidden nor locked, in playlist order, with their number. */
class ChannelCountMatching(@JvmField val channel: ChannelKey?, @JvmField val count: Int) :
    FilterSource(ChannelLoadTask.UNLOCKED, SortOrder.POSITION, ChannelLoadTask.args(channel))
