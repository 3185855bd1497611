/*
 * Wraps a SQLite helper and runs playlist and channel tasks on the IO dispatcher through
 * runInBackground, which nearly every suspend method uses. The initialized flag decides how
 * fetchEntries builds its result. The version flow is bumped by incrementVersion so observers can
 * react. query is the one path that runs on the caller's thread: it executes raw SQL and reads
 * each row through Queries.read.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import com.nocturnal.prismtv.PrismApp
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

class PageDatabase(private val openHelper: PlaylistDatabaseHelper) : lb2 {

    @Volatile var initialized = false

    @JvmField @Volatile var revision = 1L

    @Volatile var pendingIds = emptySet<Long>()

    /** The active profile's kids flag, set with revision when the profile changes. */
    @Volatile var activeCategory = false

    private val _version = MutableStateFlow(0)

    val version = _version

    suspend fun loadAll(): List<Playlist> = runInBackground(StoreQuery(this, 9, false)) as List<Playlist>

    suspend fun fetchEntries(channel: ChannelKey?): PagedList =
        if (initialized) {
            // When initialized, the raw group items are mapped here to id and count pairs;
            // otherwise the task returns the finished query itself.
            val rawEntries = runInBackground(ChannelLoadTask(this, channel, 4)) as Iterable<GroupItem>
            MultiGroupSource(
                channel,
                rawEntries.map { entry ->
                    Pair2(entry.id, entry.count)
                }
            )
        } else {
            runInBackground(ChannelLoadTask(channel, this)) as PagedList
        }

    /**
     * Loads every playlist to find one id and returns null when none matches.
     */
    suspend fun findById(id: Long): Playlist? = loadAll().firstOrNull {
        it.id == id
    }

    /** As ScoreboardLambda kind 12's target (MultiTask kind 4, Delete Group): removes the user group value, then tells the lists. */
    override fun c(value: Any?, continuation: i00): Any? =
        suspend { runInBackground { deleteGroup(value as Long) }; notifyChanged() }.startCoroutineUninterceptedOrReturn(continuation)

    /** The database to read from, under the name MultiTask's export and lookup read it by. */
    fun readable(): SQLiteDatabase = openDatabase()

    /** query under the name MultiTask's lookup calls it by. */
    fun queryItems(sql: String, vararg args: Any): List<Any?> = query(sql, *args)

    /**
     * Removes playlist id with its groups, items and their series' episodes in one transaction, on
     * the caller's thread; false when there was no such playlist.
     */
    fun deletePlaylist(id: String): Boolean {
        val db = openDatabase()
        db.beginTransaction()
        try {
            db.execSQL("DELETE FROM episode WHERE series_id IN (SELECT id FROM item WHERE playlist_id=? AND kind=?)", arrayOf<Any>(id, ItemType.SERIES.code))
            db.execSQL("DELETE FROM item WHERE playlist_id=?", arrayOf<Any>(id))
            db.execSQL("DELETE FROM grp WHERE playlist_id=?", arrayOf<Any>(id))
            val rows = db.delete("playlist", "id=?", arrayOf(id))
            db.setTransactionSuccessful()
            return rows > 0
        } finally {
            db.endTransaction()
        }
    }

    fun query(sql: String, vararg args: Any): List<Any?> {
        // Every argument is bound as a string through toString, because rawQuery accepts only
        // string arguments.
        val cursor = openDatabase().rawQuery(sql, args.map { arg ->
            arg.toString()
        }.toTypedArray())
        return cursor.use { rows ->
            buildList<Any?>(rows.count) {
                while (rows.moveToNext()) {
                    add(Queries.readItem(rows))
                }
            }
        }
    }

    suspend fun fetchPage(query: PagedList?, offset: Int, limit: Int): List<MediaItem> =
        runInBackground(ItemPageQuery(query, this, offset, limit)) as List<MediaItem>

    suspend fun fetchFirst(query: PagedList?, offset: Int): Any? =
        (fetchPage(query, offset, 1) as List<*>).firstOrNull()

    /** The item at index of the list, for a caller that hands over its continuation. */
    fun getItem(list: PagedList, index: Int, continuation: Continuation<Any?>): Any? =
        suspend { fetchFirst(list, index) }.startCoroutineUninterceptedOrReturn(continuation)

    /** How many items the list holds. */
    suspend fun countOf(list: PagedList): Int = fetchPage(list, 0, Int.MAX_VALUE).size

    /** Saves how far the active profile watched the item, and its length when known. */
    suspend fun countItems(item: MediaItem, positionMs: Long, durationMs: Long) = runInBackground {
        openDatabase().execSQL("INSERT INTO history(profile_id,url,kind,playlist_id,name,image,caption,position_ms,duration_ms,updated_at) " +
            "VALUES(?,?,?,?,?,?,?,?,?,?) ON CONFLICT(profile_id,kind,url) DO UPDATE SET position_ms=excluded.position_ms, " +
            "duration_ms=MAX(duration_ms, excluded.duration_ms), updated_at=excluded.updated_at",
            arrayOf(revision, item.url ?: "", item.kind.code, item.playlistId, item.name, item.image, item.caption, positionMs, durationMs,
                System.currentTimeMillis()))
    }

    /** Every profile, in id order. */
    suspend fun findAllProfiles(): List<Profile> = runInBackground(StoreQuery(this, 5)) as List<Profile>

    /** The active profile's most recently watched live items. */
    suspend fun fetchRecent(): List<MediaItem> = runInBackground(StoreQuery(this, 8)) as List<MediaItem>

    suspend fun countItems(channel: ChannelKey?): ChannelCount {
        val itemCount = runInBackground(ChannelLoadTask(this, channel, 2)) as Number
        return ChannelCount(channel, itemCount.toInt())
    }

    suspend fun countMatching(channel: ChannelKey?): ChannelCountMatching {
        val count = runInBackground(ChannelLoadTask(this, channel, 3)) as Number
        return ChannelCountMatching(channel, count.toInt())
    }

    fun incrementVersion() {
        _version.value += 1
    }

    fun notifyChanged() = incrementVersion()

    /** The name DatabaseSync.kt runs its tasks under. */
    suspend fun <T> runInDb(block: () -> T): T = runInBackground(block)

    /** The shown items of one kind whose name holds query, at most limit of them, by name. */
    suspend fun search(query: String, type: ItemType, limit: Int): List<MediaItem> = runInDb(ItemsByNameQuery(query, this, type, 0, limit))

    /** loadAll, for a caller that hands over its continuation itself. */
    fun getResults(continuation: Continuation<Any?>): Any? = ::loadAll.startCoroutineUninterceptedOrReturn(continuation)

    /** Hides a group the group editor shows as enabled, and shows it again when not. */
    suspend fun syncEntryByKind(group: GroupItem, hidden: Boolean) = setGroupHidden(group, hidden)

    /** Locks a group, or unlocks it. */
    suspend fun syncEntry(group: GroupItem, locked: Boolean) = setGroupLocked(group, locked)

    /**
     * Imports playlist id in one transaction: its earlier groups and items go, task writes the new
     * ones through a PlaylistWriter and finish completes them. A failure rolls back to the
     * earlier rows.
     */
    suspend fun runImport(id: Long, task: (PlaylistWriter) -> Any?) {
        val job = currentCoroutineContext()[Job]
        runInBackground {
            val db = openDatabase()
            db.beginTransaction()
            try {
                db.execSQL("DELETE FROM episode WHERE series_id IN (SELECT id FROM item WHERE playlist_id=?)", arrayOf(id))
                db.execSQL("DELETE FROM item WHERE playlist_id=?", arrayOf(id))
                db.execSQL("DELETE FROM grp WHERE playlist_id=?", arrayOf(id))
                val importer = PlaylistWriter(db, id, job)
                task(importer)
                importer.finish()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /** Recounts playlist id's shown items and, when notify is set, tells observers the catalog changed. */
    suspend fun refreshCatalog(id: Long, notify: Boolean) {
        runInBackground { PlaylistCountsUpdater.refreshPlaylistCounts(openDatabase(), id) }
        if (notify) incrementVersion()
    }

    /** The guide time offset of a playlist, in milliseconds, by its id. */
    @JvmField var guideOffset: (Long) -> Long = { 0L }

    /** Downloads the guide at url for the live items, playlist id's among them, shifted by the playlist's guide offset. */
    suspend fun fetchEntries(url: String, id: Long) =
        coroutineScope { GuideDownloadJob(this@PageDatabase, System.currentTimeMillis(), url, null, 0).also { it.offset = guideOffset(id) }.invoke(this) }

    suspend fun waitAndRun(id: Long) {
        runInBackground(RowByIdTask(this, id, 3))
    }

    fun openDatabase(): SQLiteDatabase = openHelper.writableDatabase

    /** The active profile's items watched part way, most recently watched first. */
    suspend fun resumePoints(): List<ResumePoint> = runInBackground {
        openDatabase().rawQuery("SELECT rowid,kind,playlist_id,name,image,url,caption,0,position_ms,duration_ms,updated_at FROM history " +
            "WHERE profile_id=? AND position_ms>0 AND position_ms<duration_ms ORDER BY updated_at DESC", arrayOf(revision.toString())).use { rows ->
            buildList { while (rows.moveToNext()) add(ResumePoint(Queries.readItem(rows), rows.getLong(8), rows.getLong(9), rows.getLong(10))) }
        }
    }

    /** The active profile's favourite channels, as the home screen's Favorites row lists them. */
    fun favoritesQuery(app: PrismApp): PagedList = FavoriteSource(ItemType.LIVE)

    /** The active profile's recently watched channels, as the home screen's Recently Watched row lists them. */
    fun recentQuery(app: PrismApp): PagedList = HistorySource(ItemType.LIVE)

    /** The visible items of one kind in playlist order, for a caller that hands over its continuation (StateLoader). */
    fun loadByType(type: ItemType, continuation: Continuation<Any?>): Any? =
        suspend { fetchPage(ChannelCount(type, 0), 0, Int.MAX_VALUE) }.startCoroutineUninterceptedOrReturn(continuation)

    /** The active profile's own groups (mygroup), each with its item count. */
    fun groups(): List<*> = StoreQuery(this, 1).invoke() as List<*>

    /**
     * Each caller casts the returned value to the type its task produces.
     */
    suspend fun <T> runInBackground(block: () -> T): T = withContext(Dispatchers.IO) { block() }

    companion object {
        /** Runs task on the database's background thread, for a caller that hands over its continuation. */
        @JvmStatic
        fun transaction(task: () -> Any?, continuation: Continuation<Any?>): Any? =
            suspend { withContext(Dispatchers.IO) { task() } }.startCoroutineUninterceptedOrReturn(continuation)

        /** transaction under the name CollectTask and StateLoader run a query by. */
        @JvmStatic
        fun query(task: () -> Any?, continuation: Continuation<Any?>): Any? = transaction(task, continuation)
    }
}

/** StoreQuery under the name StateLoader runs a query by. */
typealias LoadRequest = StoreQuery

/** One item watched part way: where it stopped, its length in milliseconds, and when it was last watched. */
class ResumePoint(@JvmField val item: MediaItem, @JvmField val position: Long, @JvmField val duration: Long, @JvmField val watchedAt: Long)
