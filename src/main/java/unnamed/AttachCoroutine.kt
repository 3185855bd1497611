/*
 * What a node runs in its coroutine scope once attached. Kind 1 (RippleIndicationNode): follows
 * the node's interaction source, keeping whether it is pressed (a press starts with a StartEvent
 * and ends with its EndEvent or CancelEvent), and draws the node again on each change.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AttachCoroutine(private val node: Any?, completion: Continuation<*>?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val indication = node as RippleIndicationNode
        indication.interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is StartEvent -> indication.pressed = true
                is EndEvent, is CancelEvent -> indication.pressed = false
                else -> return@collect
            }
            DrawHelpers.invalidateDraw(indication)
        }
    }
}
