/*
 * Runs a GateLambda block through p6.q once per call of acquire, suspending while the block runs,
 * and returns Unit once it completes. The continuation's label tracks progress: 0 starts the
 * block and 1 resumes after it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class SessionGate(val enabled: Boolean) {
    val pending = AtomicReference<Any?>(null)
    @JvmField val counter = SnapshotFloatState(0.0f)

    fun acquire(completion: j00?): Any? {
        // A SessionGateContinuation whose label has the sign bit set is reused after that bit is
        // cleared. Any other completion is wrapped in a new continuation tied to this gate.
        val continuation = if (completion is SessionGateContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            completion
        } else {
            SessionGateContinuation(this, completion)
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
            val block = GateLambda(this, null, 0.toByte())
            continuation.label = 1
            val outcome = p6.q(block, continuation)
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
