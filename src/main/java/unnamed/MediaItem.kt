/*
 * One playable or browsable item as the pages and lookups read it from the item, favorite,
 * history and episode tables. The url is its key: favourites and history are keyed by it.
 */
package unnamed

data class MediaItem(
    @JvmField val id: Long,
    @JvmField val kind: ItemType,
    @JvmField val playlistId: Long,
    @JvmField val name: String,
    @JvmField val image: String?,
    @JvmField val url: String?,
    @JvmField val caption: String?,
    @JvmField val locked: Boolean,
) {
    /** The id the TV home screen's programs carry for this item: its key after "prism:". */
    fun providerId(): String = "prism:" + keyOf(this)
}
