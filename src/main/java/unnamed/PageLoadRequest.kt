/*
 * A database task about a stream's sources. Kind 2 lists the item's backups: the visible live
 * items of the same name in every playlist, the item itself among them, in playlist order. Kind 3
 * gives the address template a past programme of the item's channel plays from (CollectTask kind 3
 * fills it in), or null when the channel has no catch-up: an Xtream channel with an archive plays
 * from its server's timeshift address; an M3U channel's catchup source is a whole address when it
 * names a scheme, is added to the channel's address when it starts with ? or &, and any other
 * catchup mode adds the utc and lutc parameters to the channel's address.
 */
package unnamed

import java.net.URLEncoder

/** CollectTask's name for it. */
typealias MediaQuery = PageLoadRequest

class PageLoadRequest(private val item: MediaItem, private val database: PageDatabase, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = when (kind.toInt()) {
        2 -> database.query(
            "SELECT id,kind,playlist_id,name,image,url,caption,locked FROM item WHERE kind=? AND hidden=0 AND url IS NOT NULL " +
                "AND name=? COLLATE NOCASE ORDER BY playlist_id,position",
            item.kind.code, item.name
        )
        3 -> catchUpTemplate()
        else -> throw IllegalArgumentException("kind $kind")
    }

    private fun catchUpTemplate(): String? =
        database.openDatabase().rawQuery(
            "SELECT i.catchup,i.url,i.ext_id,p.source,p.username,p.password FROM item i JOIN playlist p ON p.id=i.playlist_id WHERE i.id=?",
            arrayOf(item.id.toString())
        ).use { cursor ->
            if (!cursor.moveToFirst()) return null
            val catchUp = cursor.getString(0)?.trim()
            val url = cursor.getString(1)
            when {
                catchUp.isNullOrEmpty() -> null
                catchUp == XTREAM_ARCHIVE -> {
                    val streamId = cursor.getString(2) ?: return null
                    cursor.getString(3).trimEnd('/') + "/timeshift/" + URLEncoder.encode(cursor.getString(4).orEmpty(), "UTF-8") + "/" +
                        URLEncoder.encode(cursor.getString(5).orEmpty(), "UTF-8") + "/{durmin}/{xstart}/" + streamId + ".ts"
                }
                catchUp.contains("://") -> catchUp
                url == null -> null
                catchUp.startsWith("?") || catchUp.startsWith("&") -> url + (if ('?' in url) "&" else "?") + catchUp.substring(1)
                else -> url + (if ('?' in url) "&" else "?") + "utc={utc}&lutc={lutc}"
            }
        }

    companion object {
        /** What the Xtream import stores in catchup for a channel whose server keeps an archive (tv_archive). */
        const val XTREAM_ARCHIVE = "xc"
    }
}
