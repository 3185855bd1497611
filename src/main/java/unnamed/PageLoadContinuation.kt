/*
 * Falls back to another source when the current load stops. It first fills the cached item list if
 * needed, then picks the first item with a source id that is not yet ignored and relaunches
 * loading for it. A shared limiter allows three fallbacks; after that, or when no candidate
 * exists, only an error status is set.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

suspend fun pageLoadContinuation(
    cache: PageDatabase,
    context: StringSource,
    currentState: MutableState<List<MediaItem>?>,
    itemsState: MutableState<MediaItem>,
    ignoredIdsState: MutableState<Set<String>>,
    limiter: MutableIntState,
    statusState: MutableState<String?>,
    notifier: Notifier,
    errorState: MutableState<String?>,
    progressState: MutableLongState,
    pageState: MutableState<String?>,
    settings: SettingsState,
    viewModel: MainViewModel
) {
    var copyOfCurrent = currentState.value
    if (copyOfCurrent == null) {
        val raw = itemsState.value
        // The list is built only when currentState is empty and is stored so later calls reuse it.
        copyOfCurrent = cache.runInBackground(PageLoadRequest(raw, cache, 2)) as List<MediaItem>
        currentState.value = copyOfCurrent
    }

    // Find the first item that has a source id and isn't ignored yet.
    val next = copyOfCurrent.firstOrNull { item ->
        item.url != null && item.url !in ignoredIdsState.value
    }

    // Example: with limiter at 3, the fourth call stops here even if a candidate exists.
    if (next?.url == null || limiter.intValue >= 3) {
        errorState.value = CoroutineLauncher.buildStatus(context)
        return
    }

    limiter.intValue = limiter.intValue + 1
    val failedName = itemsState.value.name

    val nextPlaylist = cache.findById(next.playlistId)
    // If no playlist matches followPlaylistId, the message falls back to the generic wording.
    statusState.value = "$failedName stopped. Switching to ${nextPlaylist?.name ?: "a backup"}…"

    CoroutineLauncher.launchLoad(notifier, errorState, progressState, pageState, settings, viewModel, next.url, next.playlistId)
}
