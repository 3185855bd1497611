/*
 * Serves as a flow collector whose m behaves in one of four ways, chosen by kind. Kind 0 passes a
 * value on only when its key differs from the last one kept. Kind 1 drops values while a predicate
 * holds and passes everything after it first fails. Kind 2 counts values and hands off to f30.I
 * once the count is reached. Kind 3 emits through h43.g0 with the owner as context. Each
 * suspending kind has its own continuation type, whose label records where to resume and which
 * carries any item that must outlive a suspension. The constructors fill owner, collector and
 * state with different types for each kind.
 */
package unnamed

import java.io.Serializable

class RetryingCollector : UntypedFlowCollector {
    val kind: Byte
    val owner: Any?
    val collector: Any?
    val state: Any?

    constructor(downstream: UntypedFlowCollector?, context: g10?) {
        kind = 3
        owner = context
        state = xh3.X(context)
        collector = ScoreboardLambda(downstream, null, 25.toByte())
    }

    /**
     * This constructor takes its kind from b, so it can build any kind; the caller must supply
     * field types that match that kind.
     */
    constructor(serializable: Serializable?, downstream: UntypedFlowCollector?, value: Any?, b: Byte) {
        kind = b
        owner = serializable
        collector = downstream
        state = value
    }

    constructor(flow: qa0?, lastValue: o92?, downstream: UntypedFlowCollector?) {
        kind = 0
        owner = flow
        state = lastValue
        collector = downstream
    }

    override fun m(value: Any?, i: i00?): Any? {
        val done = Unit
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                // emit only when the key differs from the previous one
                val lastValue = state as o92
                val flow = owner as qa0
                // A DistinctEmitContinuation whose label has the sign bit set is reused after that
                // bit is cleared. Otherwise a new one wraps i.
                val continuation = if (i is DistinctEmitContinuation && (i.label and Int.MIN_VALUE) != 0) {
                    i.label -= Int.MIN_VALUE
                    i
                } else {
                    DistinctEmitContinuation(this, i)
                }
                val result = continuation.result
                val label = continuation.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultFailures.throwOnFailure(result)
                } else {
                    ResultFailures.throwOnFailure(result)
                    val key = flow.k.a(value)
                    val previous = lastValue.k
                    // The value is emitted when lastValue.k is still h43.m or when flow.l.i does
                    // not return true for previous and key. The new key is saved before the
                    // downstream call, so the next value is compared with it even if this emit
                    // suspends.
                    if (previous === h43.m || !(flow.l.i(previous, key) as Boolean)) {
                        lastValue.k = key
                        val downstream = collector as UntypedFlowCollector
                        continuation.label = 1
                        if (downstream.m(value, continuation) === suspended) {
                            return suspended
                        }
                    }
                }
                return done
            }
            1 -> {
                // skip values until the predicate first fails
                val downstream = collector as UntypedFlowCollector
                val passed = owner as k92
                val continuation = if (i is DropWhileEmitContinuation && (i.label and Int.MIN_VALUE) != 0) {
                    i.label -= Int.MIN_VALUE
                    i
                } else {
                    DropWhileEmitContinuation(this, i)
                }
                var result = continuation.result
                var item = value
                val label = continuation.label
                if (label != 0) {
                    // Labels 1 and 3 resume after a downstream emit and simply finish. Label 2
                    // resumes after the predicate, with the item restored from the continuation.
                    if (label == 1) {
                        ResultFailures.throwOnFailure(result)
                        return done
                    }
                    if (label != 2) {
                        if (label != 3) {
                            CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultFailures.throwOnFailure(result)
                        return done
                    }
                    item = continuation.value
                    ResultFailures.throwOnFailure(result)
                } else {
                    ResultFailures.throwOnFailure(result)
                    // Once passed.j is true, every value goes straight downstream without testing
                    // the predicate.
                    if (passed.j) {
                        continuation.value = null
                        continuation.label = 1
                        if (downstream.m(item, continuation) === suspended) {
                            return suspended
                        }
                        return done
                    }
                    val predicate = state as z82
                    // The item is saved on the continuation because the predicate may suspend.
                    continuation.value = item
                    continuation.label = 2
                    result = predicate.i(item, continuation)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // Example: for values 1, 2, 5, 3 and a predicate of less than 3, values 1 and 2
                // are dropped. Value 5 sets passed.j and is emitted, and 3 is then emitted without
                // a test.
                if (result as Boolean) {
                    return done
                }
                // passed.j is set before emitting, so later values skip the predicate even if this
                // emit suspends.
                passed.j = true
                continuation.value = null
                continuation.label = 3
                if (downstream.m(item, continuation) !== suspended) {
                    return done
                }
                return suspended
            }
            2 -> {
                // count the values and abort the flow once the count is reached
                val continuation = if (i is TakeEmitContinuation && (i.label and Int.MIN_VALUE) != 0) {
                    i.label -= Int.MIN_VALUE
                    i
                } else {
                    TakeEmitContinuation(this, i)
                }
                val result = continuation.result
                val label = continuation.label
                if (label == 0) {
                    ResultFailures.throwOnFailure(result)
                    val counter = owner as m92
                    // The counter lives in owner, so the count carries over from one call of m to
                    // the next.
                    val count = ++counter.j
                    val downstream = collector as UntypedFlowCollector
                    // If counter.j is 0 beforehand, the first value raises it to 1 and takes this
                    // branch. f30.I gets downstream, value and state, and m returns the suspended
                    // marker without checking what f30.I returned.
                    if (count >= 1) {
                        continuation.label = 2
                        f30.I(downstream, value, state, continuation)
                        return suspended
                    }
                    continuation.label = 1
                    if (downstream.m(value, continuation) === suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1 && label != 2) {
                        CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultFailures.throwOnFailure(result)
                }
                return done
            }
            else -> {
                // emit in the owner's context
                val outcome = h43.g0(owner as g10?, value, state, collector as ScoreboardLambda?, i)
                return if (outcome === suspended) outcome else done
            }
        }
    }
}
