/*
 * What the search screen shows for one query: the live channels, films and series whose names
 * hold it, and the index entries (a group with one of its two targets) that match it.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

data class SearchResults(
    @JvmField val query: String,
    @JvmField val live: List<MediaItem>,
    @JvmField val movies: List<MediaItem>,
    @JvmField val series: List<MediaItem>,
    @JvmField val hits: List<Pair<String, SearchTarget>>,
)

/** Entries search matches beside the catalog, each a group with two targets; empty until filled. */
class SearchIndex {
    val entries = MutableStateFlow<List<SearchIndexEntry>>(emptyList())
}

class SearchIndexEntry(@JvmField val group: String, @JvmField val primary: SearchTarget, @JvmField val secondary: SearchTarget)

/** A target search finds by its title, or by its code typed in full. */
class SearchTarget(@JvmField val id: String, @JvmField val title: String, @JvmField val code: String)
