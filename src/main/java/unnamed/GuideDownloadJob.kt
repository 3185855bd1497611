/*
 * The programme guide job GuideLoader starts for a guide link. Kind 0 downloads the guide from
 * url, keeps the programmes of the channels the live items name (their epg_id) that end after
 * endsAfter, and puts them in place of the programme table's rows in one transaction, so a failed
 * run leaves the old guide; observers are told once it commits.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class GuideDownloadJob(
    private val database: PageDatabase,
    private val endsAfter: Long,
    private val url: String,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /** How far to shift the guide's times, in milliseconds. */
    @JvmField var offset = 0L

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val channels = database.runInBackground(StoreQuery(database, 0)) as HashSet<String>
        // One source: the link, no user agent of its own, its times shifted by the offset.
        val sources = arrayListOf<Any>(SerializableTriple(url, null, offset))
        database.runInBackground { store(database, GuideLoader(sources, scope, null, channels, endsAfter)) }
    }

    companion object {
        /** Replaces the programme rows with what loader hands its receiver (CapturedAction kind 27); returns how many. */
        @JvmStatic
        fun store(database: PageDatabase, loader: OneArgumentFunction): Int = CapturedAction(database, loader, 27).invoke() as Int
    }
}
