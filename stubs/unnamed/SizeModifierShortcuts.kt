/*
 * Stand-in for Compose foundation's size modifiers and Kotlin's areEqual under the short name some
 * files use: H height, j0 width, a0 size, b0 width and height, A fill width, y fill height, m the
 * fill-max-size modifier, l equality. Each hands on to SizeModifiers or SizeElement.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("ClassName", "FunctionName")
object SizeModifierShortcuts {
    @JvmField val m: Modifier2 = SizeModifiers.FILL
    @JvmStatic fun A(modifier: Modifier2, fraction: Float) = SizeModifiers.withFillFraction(modifier, fraction)
    @JvmStatic fun H(modifier: Modifier2, height: Float) = SizeModifiers.withHeight(modifier, height)
    @JvmStatic fun a0(modifier: Modifier2, size: Float) = SizeModifiers.withSize(modifier, size)
    @JvmStatic fun b0(modifier: Modifier2, width: Float, height: Float) = modifier.then(SizeElement(width, width, height, height))
    @JvmStatic fun j0(modifier: Modifier2, width: Float) = SizeModifiers.withWidth(modifier, width)
    @JvmStatic fun l(first: Any?, second: Any?): Boolean = first == second

    /** Collects the flow into the collector (Flow.collect). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun n(flow: Any?, collector: Any?, continuation: i00): Any? {
        val block: suspend () -> Any? = { (flow as kotlinx.coroutines.flow.Flow<Any?>).collect(collector as kotlinx.coroutines.flow.FlowCollector<Any?>) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
    @JvmStatic fun y(modifier: Modifier2, fraction: Float) = SizeModifiers.withFillHeight(modifier, fraction)
}
