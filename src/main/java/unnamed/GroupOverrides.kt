/*
 * The database tasks DatabaseSync.kt runs through PageDatabase.runInDb for group and item
 * overrides and name lookups. Each is a function of no arguments over the database that returns
 * its result when invoked on the database's background thread.
 */
package unnamed

import android.content.ContentValues

/** DatabaseSync names a playlist group, as the group editor lists it, a ChannelGroup. */
typealias ChannelGroup = GroupItem

/**
 * Turns one keyword into a clause on a group's name whose ? takes the keyword's pattern; kind 3
 * (kids keywords) and kind 14 (adult keywords) give the same clause.
 */
class KeywordClause(private val kind: Byte) : (String) -> CharSequence {
    override fun invoke(keyword: String): CharSequence = "LOWER(name) LIKE ?"
}

/**
 * The groups of a playlist whose name matches where, a clause per adult keyword joined with OR;
 * each clause's ? takes its keyword as a pattern, in adultKeywords' order.
 */
class AdultGroupsQuery(
    private val database: PageDatabase,
    private val where: String,
    private val playlistId: Long,
    private val kind: Byte,
) : () -> List<ChannelGroup> {
    override fun invoke(): List<ChannelGroup> {
        val args = listOf(playlistId.toString()) + adultKeywords.map { "%$it%" }
        return database.openDatabase().rawQuery(
            "SELECT id,name,item_count,kind,hidden FROM grp WHERE playlist_id=? AND ($where) ORDER BY kind,position",
            args.toTypedArray()
        ).use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    add(ChannelGroup(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), null,
                        KindLookup.itemType(cursor.getInt(3)), cursor.getInt(4) == 0))
                }
            }
        }
    }
}

/**
 * The key a group's overrides are saved under (CapturedAction's default kind, 29 as DatabaseSync
 * builds it): the name the playlist gave it. A group renamed before shows its new name, so the
 * custom row that holds that name gives the original back.
 */
typealias GroupKeyQuery = CapturedAction

/**
 * Adds a profile: its name, whether it is a kids profile and its colour index (the "New Profile"
 * and "New Kids Profile" buttons, through ChannelSyncCoroutine); returns the new profile's id.
 */
class WriteTask(private val database: PageDatabase, private val name: String, private val kids: Boolean, private val color: Int) : () -> Long {
    override fun invoke(): Long {
        val values = ContentValues(3)
        values.put("name", name)
        values.put("kids", if (kids) 1 else 0)
        values.put("color", color)
        return database.openDatabase().insert("profile", null, values)
    }
}

/**
 * The shown items of one kind whose name holds name, by name: page counts in pages of limit
 * items, so page 0 is the first limit of them.
 */
class ItemsByNameQuery(
    private val name: String,
    private val database: PageDatabase,
    private val kind: ItemType,
    private val page: Int,
    private val limit: Int = CoroutineLauncher.PAGE_SIZE,
) : () -> List<MediaItem> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): List<MediaItem> = database.query(
        "SELECT id,kind,playlist_id,name,image,url,caption,locked FROM item WHERE kind=? AND hidden=0 AND name LIKE ? " +
            "ORDER BY name COLLATE NOCASE LIMIT ? OFFSET ?",
        kind.code, "%$name%", limit, page * limit
    ) as List<MediaItem>
}
