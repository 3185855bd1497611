/*
 * Coroutine helpers here keep only the newest run of a computation alive and turn repeated
 * recomputation into a flow of distinct values. collectLatestResult swaps its run into a shared
 * AtomicReference, cancels the run it replaced and clears the slot when it finishes.
 * collectResultState recomputes each time the changes channel delivers a signal and emits only
 * results that differ from the last.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job

suspend fun CoroutineScope.collectLatestResult(
    reference: AtomicReference<LatestRun?>,
    block: (CoroutineScope) -> Any?,
    next: suspend (Any?) -> Any?,
): Any? {
    // block runs right away, before the older run is cancelled, so both can briefly be active.
    val newInstance = LatestRun(this.coroutineContext.job, block(this))
    // Only the newest run stays active: cancel the one it replaces and wait for it to finish.
    val old = reference.getAndSet(newInstance)
    if (old != null) {
        old.job.cancelAndJoin()
    }

    return try {
        next(newInstance.value)
    } finally {
        // Clear the slot unless a newer run has already taken it.
        while (!reference.compareAndSet(newInstance, null) && reference.get() == newInstance) {
        }
    }
}

/** collectLatestResult as a coroutine body over its scope: block starts the run, next receives its value. */
class ResultCollectLambda(
    private val block: (CoroutineScope) -> Any?,
    private val reference: AtomicReference<*>,
    private val next: TwoArgumentFunction,
    private val completion: i00?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Any? = {
            (scope as CoroutineScope).collectLatestResult(reference as AtomicReference<LatestRun?>, block) { value ->
                suspendCoroutineUninterceptedOrReturn { inner -> next.i(value, inner) }
            }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation as i00)
    }
}

suspend fun FlowCollector<Any?>.collectResultState(action: ClickAction): Nothing {
    val holder = ComputedFlow()
    holder.manager = ChangeManager()
    // A buffer of one holds a pending change signal while compute is running.
    val changes = Channel<Any?>(1)
    try {
        var last: Any? = holder.compute(changes, action)
        emit(last)
        while (true) {
            changes.receive()
            val current = holder.compute(changes, action)
            // The comparison uses equals, so a recomputed value equal to the last one is not
            // emitted.
            if (current != last) {
                emit(current)
                last = current
            }
        }
    } finally {
        (holder.manager as ObservationManager?)?.unsubscribe(changes)
        ((holder.manager as ObservationManager?)
            ?: throw IllegalStateException("Called dispose on a manager that has been disposed of"))
            .dispose()
        holder.manager = null
    }
}
