/*
 * Stand-in for Compose foundation's padding modifiers and PaddingValues, and the runtime's
 * collectAsState, under the short name some files use: E horizontal and vertical padding, H padding
 * per edge with a defaults mask, e padding values on every edge, n a flow's value as state; and
 * kotlinx's coroutineScope: q runs a block (scope, continuation) in a new scope and returns its
 * result, or COROUTINE_SUSPENDED while it or the children it launched still run.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

@Suppress("ClassName", "FunctionName")
object p6 {
    @JvmStatic fun E(modifier: Modifier2, horizontal: Float, vertical: Float) = Padding.padding(modifier, horizontal, vertical)
    @JvmStatic fun H(modifier: Modifier2, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        Paddings.padding(modifier, start, top, end, bottom, defaults)
    @JvmStatic fun e(all: Int) = Insets(all.toFloat(), all.toFloat(), all.toFloat(), all.toFloat())
    @JvmStatic fun n(source: Any?, composer: Composer): StateHolder = Paddings.rememberSnapshotState(source, composer)
    @JvmStatic fun y(scope: kotlinx.coroutines.CoroutineScope): Boolean = scope.isActive
    @JvmStatic fun q(block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>): Any? {
        val scoped: suspend () -> Any? = {
            coroutineScope { suspendCoroutineUninterceptedOrReturn { continuation -> block.invoke(this, continuation) } }
        }
        return scoped.startCoroutineUninterceptedOrReturn(completion)
    }
}
