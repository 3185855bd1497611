/*
 * A database task about a stream's sources. Kind 2 lists the item's backups: the visible live
 * items of the same name in every playlist, the item itself among them, in playlist order.
 */
package unnamed

class PageLoadRequest(private val item: MediaItem, private val database: PageDatabase, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> database.query(
            "SELECT id,kind,playlist_id,name,image,url,caption,locked FROM item WHERE kind=? AND hidden=0 AND url IS NOT NULL " +
                "AND name=? COLLATE NOCASE ORDER BY playlist_id,position",
            item.kind.code, item.name
        )
        else -> throw IllegalArgumentException("kind $kind")
    }
}
