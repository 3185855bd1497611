/*
 * Suspending blocks over the database, kind picking the block. Kind 5 loads the episodes of the
 * series item from its Xtream provider (player_api.php?action=get_series_info with the item's key
 * at the provider) and stores them in the episode table in one transaction, so a failed load
 * stores none.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import org.json.JSONTokener

class ChannelState(
    private val database: PageDatabase,
    private val item: MediaItem,
    private val client: XtreamClient,
    private val seriesKey: String,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val db: SQLiteDatabase = database.openDatabase()
        db.beginTransactionNonExclusive()
        try {
            db.compileStatement("INSERT INTO episode(series_id,season,number,name,image,url) VALUES(?,?,?,?,?,?)").use { statement ->
                readSeriesEpisodes(client, seriesKey) { season, number, name, url, image ->
                    statement.clearBindings()
                    statement.bindLong(1, item.id)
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
         * Hands sink each episode of the answer's "episodes" object, whose keys are season numbers
         * (one that does not parse is season 0) holding arrays of episodes. An episode's own season
         * field wins over the key; one without an id is dropped. Its name is its trimmed title or
         * "Episode " and its number, its address the base's /series/user/password/ then its id, a
         * dot and its container_extension (mp4 when missing), its image info.movie_image.
         * TaskDispatcher kind 23 (in pending/) reads the same answer as it streams in.
         */
        @JvmStatic
        fun readSeriesEpisodes(client: XtreamClient, seriesId: String, sink: EpisodeSink) {
            val url = client.baseUrl + "/player_api.php?" + client.credentialsQuery + "&action=get_series_info&series_id=" +
                URLEncoder.encode(seriesId, "UTF-8")
            val answer = HttpStreams.open(url, 0, 0, client.userAgent, 6).use { it.readBytes().toString(Charsets.UTF_8) }
            val seasons = (JSONTokener(answer).nextValue() as? JSONObject)?.optJSONObject("episodes") ?: return
            val base = client.baseUrl + "/series/" + URLEncoder.encode(client.username, "UTF-8") + "/" +
                URLEncoder.encode(client.password, "UTF-8") + "/"
            for (key in seasons.keys()) {
                val episodes = seasons.optJSONArray(key) ?: continue
                for (index in 0 until episodes.length()) {
                    val episode = episodes.optJSONObject(index) ?: continue
                    val id = episode.text("id") ?: continue
                    val number = episode.text("episode_num")?.toIntOrNull()
                    val season = episode.text("season")?.toIntOrNull() ?: key.toIntOrNull() ?: 0
                    val title = episode.text("title")?.trim().orEmpty()
                    val name = title.ifEmpty { "Episode " + (number ?: "") }
                    val extension = episode.text("container_extension") ?: "mp4"
                    sink.onEpisode(season, number ?: 0, name, "$base$id.$extension", episode.optJSONObject("info")?.text("movie_image"))
                }
            }
        }

        /** The value under name as text, or null when it is missing or null. */
        private fun JSONObject.text(name: String): String? = opt(name)?.takeIf { it != JSONObject.NULL }?.toString()
    }
}
