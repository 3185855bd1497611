/*
 * Holds a view, a listener and a scope, and serves as a p10 by handing back the scope's g10 (its
 * coroutine context).
 * runFlow builds a ClickAction for the request and a ScoreboardLambda, joins them with the pending
 * reference in a ResultCollectLambda, and runs it through p6.q, suspending until it ends. After
 * that it calls CoroutineStateErrors.h.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference

class ViewAttachmentHolder(
    val view: View,
    val listener: ez2,
    val scope: p10,
) : p10, p8 {
    val pending = AtomicReference<Any?>(null)

    /** The input-method session kind 2 of ScoreboardLambda starts: the listener and the running handle. */
    override val k: p8.Session = object : p8.Session {
        override val a = listener
        override val b = AtomicReference<Any?>(null)
    }

    fun runFlow(request: v02?, completion: j00?): Any? {
        // A ViewAttachmentContinuation whose label has the sign bit set is reused after that bit
        // is cleared. Otherwise a new one is created.
        val continuation = if (completion is ViewAttachmentContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            completion
        } else {
            ViewAttachmentContinuation(this, completion)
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
            val action = ClickAction(request, this, 2.toByte())
            val lambda = ScoreboardLambda(this, null, 2.toByte())
            continuation.label = 1
            if (p6.q(ResultCollectLambda(action, pending, lambda, null), continuation) === CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                return CoroutineIntrinsics.COROUTINE_SUSPENDED
            }
        }
        // This is reached both when p6.q returns without suspending and when the continuation
        // resumes with label 1.
        CoroutineStateErrors.h()
        return null
    }

    override val coroutineContext: g10
        get() = scope.coroutineContext
}
