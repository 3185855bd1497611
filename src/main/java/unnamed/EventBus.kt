/*
 * Holds the latest event or state and lets collectors follow it: a MutableStateFlow with the
 * update(expected, value) form the files call.
 */
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
open class EventBus<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    // Sets value when expected is null; otherwise only while the current value equals expected.
    // Untyped, as callers in Java pass plain objects.
    @Suppress("UNCHECKED_CAST")
    fun update(expected: Any?, value: Any?): Boolean {
        if (expected == null) {
            this.value = value as T
            return true
        }
        return compareAndSet(expected as T, value as T)
    }

    /** update under the names MultiTask (updateState), CoroutineTask and the installer's status receiver (post) call it by. */
    fun updateState(expected: Any?, value: Any?): Boolean = update(expected, value)
    fun post(expected: Any?, value: Any?): Boolean = update(expected, value)
}
