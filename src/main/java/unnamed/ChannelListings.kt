/*
 * What RemoteRequestCoroutine's smaller bodies load. Kind 1: a PlaylistLoader lists the live
 * channels of a chosen group as a ChannelListing: the special group (favourites), a whole playlist
 * in its order, or a ListingQuery over all channels, the unwatched ones or the UHD ones, narrowed
 * to some groups and to the playlists of a PlaylistSource. Kind 0: a DataSource answers a
 * DataRequest from its cache first and then fresh, through DataLookup run as a BlockingCall on its
 * dispatcher. Kind 5: a SettingsObserverTarget passes each settings change to its ObserverCallback,
 * and a ChangeIterator walks those changes.
 */
package unnamed

import android.database.ContentObserver
import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

/** Which live channels a listing keeps. */
enum class TvPlayback { ALL, UNWATCHED, UHD }

/** What a listing loads from. */
class LoadContext(@JvmField val database: PageDatabase)

/** Live channels in the order they are listed; position is the listed group's place, -1 for none. */
open class ChannelListing(@JvmField val items: List<MediaItem>, @JvmField val position: Int = -1)

/** One group of a playlist, in the playlist's own order. */
class PlaylistGroupListing(context: LoadContext, groupId: Long, position: Int) :
    ChannelListing(context.database.query("$CHANNEL_COLUMNS WHERE kind=0 AND group_id=? ORDER BY gpos", groupId).filterIsInstance<MediaItem>(), position)

/** A listing of live channels by filter, within groupIds when given and the source's playlists when given. */
class ListingQuery(
    @JvmField val context: LoadContext,
    @JvmField val groupIds: List<*>?,
    @JvmField val filter: TvPlayback,
    @JvmField val loader: PlaylistLoader,
    @JvmField val source: PlaylistSource?,
)

class PlaylistLoader(@JvmField val limitToGroups: Boolean) {
    /** The special group: the profile's favourite channels. */
    fun loadSpecial(context: LoadContext, continuation: i00): Any? = inBackground(context, continuation) {
        listing(context, "kind=0 AND url IN (SELECT url FROM favorite WHERE profile_id=?)", listOf(context.database.revision))
    }

    /** Every live channel, in playlist order. */
    fun loadPlaylist(context: LoadContext, continuation: i00): Any? = inBackground(context, continuation) {
        listing(context, "kind=0", emptyList())
    }

    companion object {
        @JvmStatic
        fun load(query: ListingQuery, continuation: i00): Any? = inBackground(query.context, continuation) {
            val where = StringBuilder("kind=0")
            val args = ArrayList<Any>()
            query.groupIds?.let { ids -> where.append(" AND group_id IN (").append(ids.joinToString(",") { "?" }).append(")"); ids.forEach { args.add(it!!) } }
            query.source?.let { source -> where.append(" AND playlist_id IN (").append(source.playlists.joinToString(",") { "?" }).append(")"); source.playlists.forEach { args.add(it.first) } }
            when (query.filter) {
                TvPlayback.UNWATCHED -> where.append(" AND url NOT IN (SELECT url FROM history WHERE kind=0)")
                TvPlayback.UHD -> where.append(" AND (name LIKE '%4K%' OR name LIKE '%UHD%')")
                TvPlayback.ALL -> {}
            }
            listing(query.context, where.toString(), args)
        }

        private fun listing(context: LoadContext, where: String, args: List<Any>) =
            ChannelListing(context.database.query("$CHANNEL_COLUMNS WHERE $where ORDER BY playlist_id, position", *args.toTypedArray()).filterIsInstance<MediaItem>())

        private fun inBackground(context: LoadContext, continuation: i00, block: () -> Any?): Any? =
            (suspend { context.database.runInBackground(block) }).startCoroutineUninterceptedOrReturn(continuation)
    }
}

const val CHANNEL_COLUMNS = "SELECT id, kind, playlist_id, name, image, url, caption, locked FROM item"

/** Where a kind-0 lookup reads: with cachedOnly, only what it already holds. */
interface DataSource {
    val dispatcher: CoroutineContext
    fun lookup(request: DataRequest, cachedOnly: Boolean): DataResult?
}

class DataRequest(@JvmField val key: String)

class DataResult(@JvmField val value: Any?)

/** flag 1 asks the cache only, 0 asks for a fresh answer. */
class DataLookup(private val source: DataSource, private val request: DataRequest, private val flag: Int) : () -> Any? {
    override fun invoke(): Any? = source.lookup(request, flag == 1)
}

/** Runs a blocking block as a coroutine body, in the context it is started in. */
class BlockingCall(private val block: () -> Any?, @Suppress("UNUSED_PARAMETER") completion: i00?, @Suppress("UNUSED_PARAMETER") kind: Int) : TwoArgumentFunction {
    override fun i(first: Any?, second: Any?): Any? = block()
}

/**
 * Carries the changes a SettingsObserverTarget sees; only the latest one waits. As a block it
 * is also what CollectTask launches: kind 0 the observer that runs beside a text-input session
 * (when Flags.enabled), with the session's log and holder, until the session's scope ends; kind
 * 5's repeatOnLifecycle runs one while its lifecycle is started.
 */
class ObserverCallback() : Function2<Any?, Any?, Any?> {
    @JvmField val changes = Channel<Unit>(Channel.CONFLATED)
    private var log: CoroutineLog? = null
    private var holder: TypedHolder? = null

    constructor(log: CoroutineLog, holder: TypedHolder, completion: kotlin.coroutines.Continuation<*>?, kind: Byte) : this() {
        this.log = log
        this.holder = holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { kotlinx.coroutines.awaitCancellation() }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
}

class SettingsObserverTarget(private val callback: ObserverCallback, handler: Handler?) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        callback.changes.trySend(Unit)
    }
}

class ChangeIterator(callback: ObserverCallback) {
    private val iterator = callback.changes.iterator()

    fun hasNext(continuation: i00): Any? = (suspend { iterator.hasNext() }).startCoroutineUninterceptedOrReturn(continuation)

    fun next() = iterator.next()
}
