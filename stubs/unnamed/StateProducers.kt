/*
 * Stand-in for the Compose runtime's produceState under the name PlaylistSettings calls it by: a
 * state remembered with its initial value, and a producer run as an effect launched again whenever
 * key changes, which sets the state's value through the ProduceStateScope it is handed as its scope.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** What a producer runs in: the produced state, and the coroutine scope of its effect. */
typealias StateProducer = ProduceStateScope

class ProduceStateScope(state: MutableState<Any?>, override val coroutineContext: CoroutineContext) : MutableState<Any?> by state, CoroutineScope

object StateProducers {
    /** The state producer fills, starting as initialValue; producer is a compiled suspend block (scope, continuation). */
    @JvmStatic
    fun produceState(initialValue: Any?, key: Any?, producer: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int): MutableState<Any?> {
        val stored = composer.rememberedValue()
        @Suppress("UNCHECKED_CAST")
        val state = if (stored === EmptyMarkers.EMPTY) mutableStateOf(initialValue).also { composer.updateRememberedValue(it) } else stored as MutableState<Any?>
        Effects.launchedBody(composer, key) {
            val scope = ProduceStateScope(state, coroutineContext)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> producer.invoke(scope, continuation) }
        }
        return state
    }
}
