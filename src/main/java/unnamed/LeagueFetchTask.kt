/*
 * The coroutine body that fetches one league's scoreboard for ScoreboardLambda's kind 22 (kind 5):
 * it reads <feed>/<league path>/scoreboard, the feed address from the system property
 * prism.sportsFeedUrl, and returns the matches, or the failure, as a result (BoxedResult); Dispatcher kind
 * 17 reads them.
 */
package unnamed

import android.util.JsonReader
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class LeagueFetchTask(private val target: Any?, completion: i00?, private val kind: Byte) : SuspendLambdaBase(2, completion), TwoArgumentFunction {
    override fun i(first: Any?, second: Any?): Any? = (p(second as i00, first) as LeagueFetchTask).s(Unit)

    override fun p(completion: i00?, value: Any?): i00 = LeagueFetchTask(target, completion, kind)

    override fun s(result: Any?): Any? {
        ResultFailures.throwOnFailure(result)
        val league = target as League
        val url = System.getProperty("prism.sportsFeedUrl", "https://site.api.espn.com/apis/site/v2/sports/") + league.path + "/scoreboard"
        return BoxedResult(try {
            HttpJson.fetch(url) { reader -> readMatches(reader as JsonReader, league) }
        } catch (e: Exception) {
            ResultFailure(e)
        })
    }

    /** Each event with a home and an away team becomes a match, as Dispatcher kind 17 reads the scoreboard. */
    @Suppress("UNCHECKED_CAST")
    private fun readMatches(reader: JsonReader, league: League): List<Match> = Dispatcher(league, 17.toByte()).invoke(reader) as List<Match>

}

/** The feed's times ("2026-12-16T15:00Z", UTC) in milliseconds; 0 when unreadable. */
internal fun parseTime(text: String): Long = try {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)?.time ?: 0L
} catch (e: java.text.ParseException) {
    0L
}
