/*
 * Stores the background ClockTask result for the current item; a null item leaves outputCh
 * unchanged.
 */
package unnamed

suspend fun ItemLoader(
    repo: PageDatabase,
    seriesType: Long, endValue: Long,
    inputCh: nn1<MediaItem?>,
    outputCh: v62<Any?>,
) {
    val item = inputCh.value ?: return
    val enrichTask = ClockTask(item, repo, seriesType, endValue, 0)
    outputCh.value = repo.runInBackground(enrichTask)
}
