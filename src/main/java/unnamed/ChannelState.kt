/*
 * Suspending blocks over the database, kind picking the block. Kind 5 loads the episodes of the
 * series item from its Xtream provider (player_api.php?action=get_series_info with the item's key
 * at the provider) and stores them in the episode table in one transaction, so a failed load
 * stores none. Kind 8 produces the live channel groups of a source panel's playlist
 * (PlaylistSettings.SourceSettingsPanel), each a TableSpec whose entry is the group and k whether
 * it shows, into the state that StateProducers.produceState hands it as its scope. Kinds 11 and 26
 * are a text field's gesture loops that CoroutineTask kind 3 launches over a pointer-input session:
 * 11 the tap loop, 26 the selection loop, each asking focus through the node's StoreAction.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ChannelState(
    private val database: PageDatabase?,
    private val item: MediaItem?,
    private val client: XtreamClient?,
    private val seriesKey: String?,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    private var args: SourcePanelArgs? = null
    private var gestures: Triple<PlayerStore, TaskContext, StoreAction>? = null

    /** Kind 8: the groups of args' playlist. */
    constructor(database: PageDatabase, args: SourcePanelArgs, completion: Continuation<*>?, kind: Byte) : this(database, null, null, null, completion, kind) {
        this.args = args
    }

    /** Kind 11: the tap loop of source's text field (store) over the session. */
    constructor(source: NodeSource, store: PlayerStore, request: TaskContext, requestFocus: StoreAction, completion: Continuation<*>?, kind: Byte) :
        this(store, request, requestFocus, completion, kind)

    /** Kind 26: the selection loop of the text field (store) over the session. */
    constructor(store: PlayerStore, request: TaskContext, requestFocus: StoreAction, completion: Continuation<*>?, kind: Byte) :
        this(null, null, null, null, completion, kind) {
        this.gestures = Triple(store, request, requestFocus)
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        gestures?.let { (store, request, requestFocus) ->
            if (kind.toInt() == 11) store.tapGestures(request, requestFocus) else store.selectionGestures(request, requestFocus)
        }
        val database = database!!
        if (kind.toInt() == 8) {
            val playlistId = args!!.a.id
            (scope as ProduceStateScope).value = database.runInDb {
                ProduceStateLambda.liveGroups(database, playlistId).map { (group, shown) ->
                    TableSpec(group.title, emptyList()).also { row -> row.entry = group; row.k = shown }
                }
            }
            return Unit
        }
        val db: SQLiteDatabase = database.openDatabase()
        db.beginTransactionNonExclusive()
        try {
            db.compileStatement("INSERT INTO episode(series_id,season,number,name,image,url) VALUES(?,?,?,?,?,?)").use { statement ->
                readSeriesEpisodes(client!!, seriesKey!!) { season, number, name, url, image ->
                    statement.clearBindings()
                    statement.bindLong(1, item!!.id)
                    statement.bindLong(2, season.toLong())
                    statement.bindLong(3, number.toLong())
                    statement.bindString(4, name)
                    if (image != null) statement.bindString(5, image)
                    statement.bindString(6, url)
                    statement.executeInsert()
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return Unit
    }

    companion object {
        /**
         * Hands sink each episode of the provider's get_series_info answer for seriesId, as
         * TaskDispatcher kind 23 streams it.
         */
        @JvmStatic
        fun readSeriesEpisodes(client: XtreamClient, seriesId: String, sink: EpisodeSink) {
            TaskDispatcher(client, seriesId, 23.toByte()).invoke(sink)
        }
    }
}
