/*
 * The playlists as the screens list them: submit replaces them with a fresh load.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class ResultList {
    val items = MutableStateFlow<List<*>>(emptyList<Any>())

    fun submit(list: List<*>) {
        items.value = list
    }
}
