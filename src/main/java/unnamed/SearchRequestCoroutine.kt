/*
 * Runs a search in two suspending steps and feeds the results to the session's ResultList. The
 * first step runs a SearchTask transaction on the repository with the trimmed query. The second
 * calls repository.getResults and submits the list it returns. state records the step reached (0,
 * 1 or 2), and target keeps the list across the second suspension.
 */
package unnamed

class SearchRequestCoroutine(
    val repository: PageDatabase,
    val id: Long,
    val source: Playlist,
    val query: String,
    val session: AppContainer,
    val position: IntState,
    completion: i00?,
) : SuspendLambdaBase(2, completion), TwoArgumentFunction {
    var target: ResultList? = null
    var state: Byte = 0

    override fun i(o: Any?, o1: Any?): Any? {
        val coroutineScope = o as p10?
        return (p(o1 as i00?, coroutineScope) as SearchRequestCoroutine).s(Unit)
    }

    override fun p(i: i00?, o: Any?): i00 {
        return SearchRequestCoroutine(repository, id, source, query, session, position, i)
    }

    override fun s(o: Any?): Any? {
        val done = Unit
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
        val label = state.toInt()
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    val list = target!!
                    ResultFailures.throwOnFailure(o)
                    list.submit(o as List<*>)
                    return done
                }
                CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultFailures.throwOnFailure(o)
        } else {
            ResultFailures.throwOnFailure(o)
            val type = source.name
            val trimmed = KotlinTextShortcuts.m0(query).toString()
            // A query that has no characters left after KotlinTextShortcuts.m0 is passed to the task as null, not
            // as an empty string.
            val searchQuery = if (trimmed.length == 0) null else trimmed
            val provider = source.userAgent
            // resume is true only when position reads -1.
            val resume = position.g() == -1
            state = 1
            val task = PlaylistUpdateAction(repository, id, type, searchQuery, provider, resume)
            val outcome = PageDatabase.transaction(task, this)
            // Unless the transaction suspends, its result is replaced by done, so only suspension
            // changes the flow here.
            if ((if (outcome !== suspended) done else outcome) === suspended) {
                return suspended
            }
        }
        // The list is read from the session after the transaction finishes. The list present at
        // that point is the one that receives the results.
        val list = session.resultList.value as ResultList
        target = list
        state = 2
        val results = repository.getResults(this)
        if (results === suspended) {
            return suspended
        }
        list.submit(results as List<*>)
        return done
    }
}
