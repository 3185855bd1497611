/*
 * Stand-ins for the kotlinx.coroutines flow internals that RetryingCollector's kinds use, under
 * the short names the file gives them: g10 a coroutine context, qa0 a distinct-until-changed flow
 * (its key selector k and equivalence l), o92/k92/m92 the object, boolean and int cells an
 * operator keeps across values, z82 a suspending predicate, h43.m the no-value marker, f30.I the
 * emit that ends a take (throwing d, the flow's abort), h43.g0 the emit run in another context, and xh3.X the count of a
 * context's thread-context elements.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("ClassName") typealias g10 = CoroutineContext

@Suppress("ClassName") typealias z82 = TwoArgumentFunction

@Suppress("ClassName") typealias DistinctEmitContinuation = ResumeContinuation
@Suppress("ClassName") typealias DropWhileEmitContinuation = ResumeContinuation
@Suppress("ClassName") typealias TakeEmitContinuation = ResumeContinuation

@Suppress("ClassName") interface qa0 {
    val k: KeySelector
    val l: Equivalence
    fun interface KeySelector {
        fun a(value: Any?): Any?
    }
    fun interface Equivalence {
        fun i(old: Any?, new: Any?): Any?
    }
}

@Suppress("ClassName") class o92 {
    @JvmField var k: Any? = h43.m
}

@Suppress("ClassName") class k92 {
    @JvmField var j = false
}

@Suppress("ClassName") class m92 {
    @JvmField var j = 0
}

@Suppress("ClassName") object f30 {
    /** The subcompose layout (SettingsPanelLambda kind 0): one node with the modifier; this renderer composes no items into it. */
    @JvmStatic fun y(state: kr2, modifier: Modifier2, measure: TwoArgumentFunction, composer: Composer, changed: Int) = Nodes.emitLeaf(composer, modifier)

    /** drawWithContent: this renderer draws no text handle over the field. */
    @JvmStatic fun H(modifier: Modifier2, block: OneArgumentFunction): Modifier2 = modifier

    /** A labelled list item (LabelledItems.n). */
    @JvmField val g = LabelledItems

    /** Emits the last value a take wants, then ends the collection with d (AbortFlowException), naming its owner. */
    @JvmStatic fun I(downstream: UntypedFlowCollector, value: Any?, owner: Any?, continuation: i00): Any? {
        val block: suspend () -> Any? = {
            suspendCoroutineUninterceptedOrReturn<Any?> { inner -> downstream.m(value, inner) }
            throw d(owner)
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
