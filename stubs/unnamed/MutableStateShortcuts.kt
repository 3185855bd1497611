/*
 * Stand-in for the Compose runtime's mutableStateOf and Kotlin's listOf under the short name some
 * files use: s a snapshot state (the served runtime's), u a one-item list.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Suppress("ClassName")
object MutableStateShortcuts {
    @JvmStatic fun s(value: Any?): MutableState<Any?> = mutableStateOf(value)
    @JvmStatic fun u(value: Any?): List<Any?> = listOf(value)
}
