/*
 * Stand-in for the Compose runtime's MutableIntState under the name the settings files give it
 * (RefreshPref and IntState elsewhere): an int that composition observes, handed on to the runtime's
 * mutableIntStateOf; IntState reads it as g.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf

open class MutableIntHolder(value: Int) : IntState {
    private val state = mutableIntStateOf(value)
    var value: Int
        get() = state.intValue
        set(value) { state.intValue = value }

    override fun g(): Int = value

    /** The value under the name LazyMeasureAdapter reads it by. */
    fun getIntValue(): Int = value

    /** The value under the names MultiTask kind 16 reads and writes it by. */
    fun get(): Int = value
    fun set(value: Int) { this.value = value }
}
