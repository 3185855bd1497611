/*
 * Extension helpers on PageDatabase send their reads and writes through runInDb, alongside the
 * table lists and keywords those helpers use. Hiding, locking and renaming a group all look up the
 * group's key with GroupKeyQuery, then save one custom entry under "g:" plus that key through
 * requestWithOptions. Each of those calls passes only the option it changes. addTimestamps reads
 * local entries first and loads from an Xtream provider only when none are stored.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each TableSpec pairs a table name with its listed column names; profile rows carry an id while
 * favorite and history rows refer back through profile_id.
 */
@JvmField val syncTables = listOf(
    TableSpec("profile", listOf("id", "name", "kids", "color")),
    TableSpec("favorite", listOf("profile_id", "url", "kind", "playlist_id", "name", "image", "added_at")),
    TableSpec("history", listOf("profile_id", "url", "kind", "playlist_id", "name", "image", "caption", "position_ms", "duration_ms", "updated_at")),
    TableSpec("custom", listOf("kind", "key", "name", "hidden", "locked")),
    TableSpec("follow", listOf("team_id", "league", "name", "short", "logo")),
)

// Group-name keywords that mark a group as adult content.
internal val adultKeywords = listOf("adult", "xxx", "18+", "porn", "+18", "erotic")

/**
 * notifyChanged runs only after the write returns, so observers are told after the data is stored;
 * if the write throws, no notification is sent.
 */
internal suspend fun PageDatabase.writeAndNotify(text: String, flag: Boolean, value: Int): Long {
    val result: Long = runInDb(WriteTask(this, text, flag, value))
    notifyChanged()
    return result
}

/**
 * Items with a url use it as their key; others fall back to "t" plus the id, so an item with id 42
 * and no url gets "t42".
 */
internal fun keyOf(item: MediaItem): String = if (item.url != null) item.url else "t" + item.id

internal suspend fun PageDatabase.addTimestamps(item: MediaItem): List<*> {
    val list: List<*> = runInDb(EntriesQuery(this, item.id, 4.toByte()))
    if (list.isNotEmpty()) return list
    val p = findById(item.playlistId) ?: return list
    val parentKey: String? = runInDb(ParentKeyQuery(item, this, 1.toByte()))
    // Any of a missing playlist, no parent key or a non-XTREAM playlist returns the empty list
    // unchanged, so only that one case reaches the remote load.
    if (parentKey == null || p.kind != PlaylistKind.XTREAM) return list
    val client = XtreamClient(p.source, p.username.orEmpty(), p.password.orEmpty(), p.userAgent)
    // Nothing stored yet: load the entries from the Xtream provider, then read them back.
    withContext(Dispatchers.IO, ChannelState(this, item, client, parentKey, null, 5.toByte()))
    // Reads the entries back instead of using a result from the load, so the caller gets what was
    // stored, which can still be empty.
    return runInDb(EntriesQuery(this, item.id, 4.toByte()))
}

@JvmName("syncEntries")
internal suspend fun PageDatabase.setAdultGroupsHidden(playlistId: Long, hidden: Boolean) {
    // KeywordClause turns each keyword into one clause, and joining them with OR selects a group
    // that matches any keyword.
    val where = adultKeywords.joinToString(" OR ", transform = KeywordClause(14.toByte()))
    val groups: List<ChannelGroup> = runInDb(AdultGroupsQuery(this, where, playlistId, 2.toByte()))
    // Every matched group goes through its own setGroupHidden call, which means a separate key
    // lookup and save for each group.
    for (group in groups) {
        setGroupHidden(group, hidden)
    }
}

internal suspend fun PageDatabase.setGroupHidden(group: ChannelGroup, hidden: Boolean) {
    val kind = group.kind.code
    val key: Any? = runInDb(GroupKeyQuery(this, group, 29.toByte()))
    // The key goes into a string template, so a null key still produces the entry "g:null".
    requestWithOptions(kind.toInt(), "g:$key", hidden = hidden)
}

/**
 * Stores the active profile's group id (a new one when null) under name with items as its channels,
 * dropping those it held before, in one transaction on the caller's thread; gives the group's id.
 */
fun PageDatabase.saveGroup(id: Long?, name: String, items: List<MediaItem>): Long {
    val database = openDatabase()
    val now = System.currentTimeMillis()
    database.beginTransaction()
    try {
        val values = ContentValues(3)
        values.put("name", name)
        val groupId = if (id == null) {
            values.put("profile_id", revision)
            values.put("created_at", now)
            database.insert("mygroup", null, values)
        } else {
            database.update("mygroup", values, "id=?", arrayOf(id.toString()))
            database.delete("mygroup_item", "group_id=?", arrayOf(id.toString()))
            id
        }
        for (item in items) insertGroupItem(database, groupId, item, now)
        database.setTransactionSuccessful()
        return groupId
    } finally {
        database.endTransaction()
    }
}

/** Removes the group id with its channels, on the caller's thread. */
fun PageDatabase.deleteGroup(id: Long) {
    val database = openDatabase()
    database.delete("mygroup_item", "group_id=?", arrayOf(id.toString()))
    database.delete("mygroup", "id=?", arrayOf(id.toString()))
}

internal fun insertGroupItem(database: SQLiteDatabase, groupId: Long, value: MediaItem, addedAt: Long) {
    // Items without a url are skipped, because url is one of the stored columns.
    val url = value.url ?: return

    val values = ContentValues(7)
    values.put("group_id", groupId)
    values.put("url", url)
    values.put("kind", value.kind.code.toInt())
    values.put("playlist_id", value.playlistId)
    values.put("name", value.name)
    values.put("image", value.image)
    values.put("added_at", addedAt)
    // Conflict algorithm 4 is SQLiteDatabase.CONFLICT_IGNORE, so a row that breaks a unique
    // constraint is skipped and the existing row is kept.
    database.insertWithOnConflict("mygroup_item", null, values, 4)
}

internal suspend fun PageDatabase.setGroupLocked(group: ChannelGroup, locked: Boolean) {
    val kind = group.kind.code
    val key: Any? = runInDb(GroupKeyQuery(this, group, 29.toByte()))
    requestWithOptions(kind.toInt(), "g:$key", locked = locked)
}

internal suspend fun PageDatabase.renameGroup(group: ChannelGroup, name: String) {
    val kind = group.kind.code
    val key: Any? = runInDb(GroupKeyQuery(this, group, 29.toByte()))
    requestWithOptions(kind.toInt(), "g:$key", name = name)
}

/**
 * The page number is passed unchanged to ItemsByNameQuery together with the name and state
 * filters.
 */
internal suspend fun PageDatabase.queryPage(name: String, state: ItemType, page: Int): List<MediaItem> {
    return runInDb(ItemsByNameQuery(name, this, state, page))
}

internal suspend fun PageDatabase.requestWithOptions(
    kind: Int,
    key: String,
    name: String? = null,
    hidden: Boolean? = null,
    locked: Boolean? = null,
) {
    // All three options go to one DbTaskCallable (variant 1); callers set the one they change and
    // leave the others at their null defaults.
    runInDb(DbTaskCallable(this, kind, key, name, hidden, locked))
}
