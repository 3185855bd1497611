/*
 * Short name for Compose's float state: a snapshot state holding a float, read with value and
 * written with setValue; it hands on to androidx.compose.runtime's mutableFloatStateOf.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

@Suppress("ClassName")
class SnapshotFloatState(initial: Float) {
    private val state: MutableFloatState = mutableFloatStateOf(initial)

    fun setValue(value: Float) {
        state.floatValue = value
    }

    fun value(): Float = state.floatValue
}
