/*
 * Reads the items and groups of one kind for PageDatabase, on its background thread. Kind 1
 * lists the 20 visible items added last (AdsLoader names this class ItemQuery), kind 2 counts the
 * visible items, kind 3 those neither hidden nor locked, and kind 4 lists the visible groups with
 * their item counts; the two-argument form builds the paged list over those groups.
 */
package unnamed

class ChannelLoadTask(private val database: PageDatabase, private val channel: ChannelKey?, private val kind: Int) : ClickAction {

    constructor(channel: ChannelKey?, database: PageDatabase) : this(database, channel, -1)

    override fun invoke(): Any = when (kind) {
        1 -> database.openDatabase().rawQuery(
            "SELECT id,kind,playlist_id,name,image,url,caption FROM item WHERE $VISIBLE ORDER BY added DESC,playlist_id,position LIMIT 20", args(channel)
        ).use { cursor -> buildList { while (cursor.moveToNext()) add(Queries.readItem(cursor)) } }
        2 -> Queries.longForQuery(database.openDatabase(), "SELECT COUNT(*) FROM item WHERE $VISIBLE", *args(channel))
        3 -> Queries.longForQuery(database.openDatabase(), "SELECT COUNT(*) FROM item WHERE $UNLOCKED", *args(channel))
        4 -> groups()
        else -> MultiGroupSource(channel, groups().map { Pair2(it.id, it.count) })
    }

    private fun groups(): List<GroupItem> =
        database.openDatabase().rawQuery(
            "SELECT id,name,item_count FROM grp WHERE kind=? AND hidden=0 ORDER BY playlist_id,position", args(channel)
        ).use { cursor ->
            buildList {
                while (cursor.moveToNext()) add(GroupItem(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), null, 56))
            }
        }

    companion object {
        const val VISIBLE = "kind=? AND hidden=0"
        const val UNLOCKED = "kind=? AND hidden=0 AND locked=0"

        /** The kind code bound to the kind=? mark; no kind means live channels. */
        fun args(channel: ChannelKey?): Array<String> = arrayOf((channel ?: ItemType.LIVE).code.toString())
    }
}
