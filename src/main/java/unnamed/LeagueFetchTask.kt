/*
 * The coroutine body that fetches one league's scoreboard for ScoreboardLambda's kind 22 (kind 5):
 * it reads <feed>/<league path>/scoreboard, the feed address from the system property
 * prism.sportsFeedUrl, and returns the matches, or the failure, as a result (vb2).
 */
package unnamed

class LeagueFetchTask(private val target: Any?, completion: i00?, private val kind: Byte) : vs2(2, completion), ao0 {
    override fun i(first: Any?, second: Any?): Any? = (p(second as i00, first) as LeagueFetchTask).s(i53.a)

    override fun p(completion: i00?, value: Any?): i00 = LeagueFetchTask(target, completion, kind)

    override fun s(result: Any?): Any? {
        b71.C(result)
        val league = target as League
        val url = System.getProperty("prism.sportsFeedUrl", "https://site.api.espn.com/apis/site/v2/sports/") + league.path + "/scoreboard"
        return vb2(try {
            val parser = ScoreboardRepository.scoreboardParser ?: throw IllegalStateException("no scoreboard parser")
            HttpJson.fetch(url, parser(league))
        } catch (e: Exception) {
            ub2(e)
        })
    }
}
