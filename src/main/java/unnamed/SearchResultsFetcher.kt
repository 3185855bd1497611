/*
 * Waits 300 ms, then publishes SearchResults from three typed repository searches plus up to ten
 * matching accessibility entries; a trimmed query under two characters clears the results instead.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun SearchResultsFetcher(
    repo: PageDatabase,
    container: MainViewModel,
    query: nn1<String>,
    results: nn1<SearchResults?>
) {
    val q = query.value.trim()
    // Null, not the old value, is written, so a query like " a" clears any stale results.
    if (q.length < 2) { results.value = null; return }
    delay(300)   // debounce
    val trimmedQ = q
    // Each type has its own cap of 24, so one type cannot crowd out the others.
    val resLive   = repo.search(query = trimmedQ, type = ItemType.LIVE,    limit = 24)
    val resMovies = repo.search(query = trimmedQ, type = ItemType.MOVIE, limit = 24)
    val resSeries = repo.search(query = trimmedQ, type = ItemType.SERIES, limit = 24)
    val acix = container.app.accessibility
    val needle = trimmedQ.trim()
    // Each entry contributes two candidates; keep matches by title or exact code, unique by id, at most 10
    val substrHits = if (needle.length < 2) {
        emptyList()
    } else {
        acix.entries.value
            .flatMap { listOf(Pair(it.group, it.primary), Pair(it.group, it.secondary)) }
            .filter { it.second.title.contains(needle, ignoreCase = true) || it.second.code.equals(needle, ignoreCase = true) }
            .distinctBy { it.second.id }
            .take(10)
    }
    results.value = SearchResults(trimmedQ, resLive, resMovies, resSeries, substrHits)
}
