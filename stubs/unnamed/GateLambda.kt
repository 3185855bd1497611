/*
 * Stands in for the text cursor's blink block that SessionGate runs in its own coroutine scope
 * (kind 0, the one kind its caller uses): it launches the blink in that scope and cancels the one
 * launched before, kept in the gate's pending reference. The blink shows the cursor (counter 1);
 * when the gate is enabled it turns it off and on every half second, else it stays shown; once
 * cancelled it hides it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GateLambda(
    val gate: SessionGate,
    completion: Continuation<Any?>?,
    val kind: Byte,
) : SuspendLambdaBase(2, completion), TwoArgumentFunction {
    private var scope: CoroutineScope? = null

    override fun i(first: Any?, second: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (p(second as Continuation<Any?>?, first) as GateLambda).s(Unit)
    }

    override fun p(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val copy = GateLambda(gate, completion, kind)
        copy.scope = value as CoroutineScope
        return copy
    }

    override fun s(result: Any?): Any? {
        ResultFailures.throwOnFailure(result)
        val blink = scope!!.launch { blink() }
        (gate.pending.getAndSet(blink) as Job?)?.cancel()
        return Unit
    }

    private suspend fun blink() {
        try {
            gate.counter.setValue(1.0f)
            if (!gate.enabled) {
                awaitCancellation()
            }
            while (true) {
                delay(BLINK_MILLIS)
                gate.counter.setValue(0.0f)
                delay(BLINK_MILLIS)
                gate.counter.setValue(1.0f)
            }
        } finally {
            gate.counter.setValue(0.0f)
        }
    }

    private companion object {
        const val BLINK_MILLIS = 500L
    }
}
