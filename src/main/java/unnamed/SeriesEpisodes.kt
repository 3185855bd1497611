/*
 * The episode reads DatabaseSync.addTimestamps runs through PageDatabase.runInDb: a series' stored
 * episodes grouped by season, and the key the series has at its provider. EpisodeSink is what a
 * reader of a provider's series answer hands each episode to; EpisodeLoader runs addTimestamps for
 * CollectTask kind 7.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** One season of a series: its number and its episodes in order. */
class EpisodeGroup(@JvmField val number: Int, @JvmField val episodes: List<MediaItem>)

/** A series' episodes by season (addTimestamps), for a caller that hands over its continuation. */
object EpisodeLoader {
    @JvmStatic
    fun loadEpisodes(database: PageDatabase, item: MediaItem, continuation: Continuation<Any?>): Any? =
        suspend { database.addTimestamps(item) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Takes one episode of a series as a provider's answer lists it. */
fun interface EpisodeSink {
    fun onEpisode(season: Int, number: Int, name: String, url: String, image: String?)
}

/**
 * Kind 4: the stored episodes of the series item seriesId, one EpisodeGroup a season in season
 * order, each read as the season pages read them (kind 3, the series' playlist and lock, a caption
 * of the series name with · S2 E5).
 */
class EntriesQuery(private val database: PageDatabase, private val seriesId: Long, private val kind: Byte) : () -> List<EpisodeGroup> {
    override fun invoke(): List<EpisodeGroup> =
        database.openDatabase().rawQuery(
            "SELECT e.id,3,i.playlist_id,e.name,e.image,e.url,i.name||' \u00b7 S'||e.season||' E'||e.number,i.locked,e.season " +
                "FROM episode e JOIN item i ON i.id=e.series_id WHERE e.series_id=? ORDER BY e.season,e.number",
            arrayOf(seriesId.toString())
        ).use { cursor ->
            val seasons = LinkedHashMap<Int, MutableList<MediaItem>>()
            while (cursor.moveToNext()) {
                seasons.getOrPut(cursor.getInt(8)) { ArrayList() }.add(Queries.readItem(cursor))
            }
            seasons.map { (season, episodes) -> EpisodeGroup(season, episodes) }
        }
}

/** Kind 1: the item's key at its provider (its ext_id), or null when it has none. */
class ParentKeyQuery(private val item: MediaItem, private val database: PageDatabase, private val kind: Byte) : () -> String? {
    override fun invoke(): String? =
        database.openDatabase().rawQuery("SELECT ext_id FROM item WHERE id=?", arrayOf(item.id.toString()))
            .use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
}
