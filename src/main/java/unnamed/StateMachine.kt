/*
 * Work the player's listener launches on the app's scope, chosen by kind. Kind 15, when a stream
 * has ended, saves the item's progress at the player's position, its end, so that it leaves
 * Continue Watching.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class StateMachine(
    private val database: PageDatabase,
    private val runner: Runner,
    private val item: MutableState<MediaItem>,
    private val completion: Continuation<Any?>?,
    private val kind: Byte,
) : TwoArgumentFunction {
    override fun i(first: Any?, second: Any?): Any? = ::run.startCoroutineUninterceptedOrReturn(second as Continuation<Any?>)

    private suspend fun run() {
        when (kind.toInt()) {
            15 -> database.countItems(item.value, runner.activePlayer?.currentPosition() ?: 0L, runner.duration())
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
