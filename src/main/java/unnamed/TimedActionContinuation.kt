/*
 * Mode 0 refreshes the catalog; any other mode waits eight seconds, then clears the search query.
 */
package unnamed

import kotlinx.coroutines.delay

private suspend fun timedActionContinuation(mode: Byte, viewModel: MainViewModel) {
    when (mode) {
        0.toByte() -> {
            viewModel.refreshCatalog()
        }
        else -> {
            delay(8000L)
            viewModel.setSearchQuery(null)
        }
    }
}
