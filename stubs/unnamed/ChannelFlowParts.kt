/*
 * Stand-ins for kotlinx.coroutines' flow internals under the names the first-commit
 * ChannelFlowAdapter (a read-only view of a state flow) uses: ValueFlow the state flow it views,
 * ValueStream a state flow's face (its value, and emit: collect into a collector), ViewState a flow
 * that checks cancellation, FusibleSource a flow that fuses a buffer into itself, BufferedFlow a
 * flow collected through a buffer of its own, OverflowPolicy what a full buffer does,
 * CoroutineCtx the context a buffered flow runs in, JobHandle/ParentJob the job a view keeps,
 * CoroutineContinuation a continuation as these calls take it, CoroutineMarkers the suspension
 * marker. They hand on to kotlinx.coroutines' own flows, buffer and flowOn.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** A continuation as the flow calls here take it. */
interface CoroutineContinuation : Continuation<Any?>

/** The marker a suspending call returns when it has suspended. */
object CoroutineMarkers {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** What a full buffer does: wait, drop its oldest value, or drop the newest. */
enum class OverflowPolicy(@JvmField val overflow: BufferOverflow) {
    SUSPEND(BufferOverflow.SUSPEND), DROP_OLDEST(BufferOverflow.DROP_OLDEST), DROP_LATEST(BufferOverflow.DROP_LATEST)
}

/** The context a buffered flow's upstream runs in. */
class CoroutineCtx(@JvmField val context: CoroutineContext)

/** The job a flow view keeps. */
open class JobHandle(@JvmField val job: Job?)
class ParentJob(job: Job?) : JobHandle(job)

/** A flow that is collected by emit(collector, continuation), a suspending call spelled out. */
interface EmittingFlow {
    fun emit(collector: ObserverScope, continuation: CoroutineContinuation): Any?
}

/** A state flow's face: its current value, and its collection. */
interface ValueStream : EmittingFlow {
    fun getValue(): Any?
}

/** A flow that checks for cancellation as it emits. */
interface ViewState

/** A flow that takes a buffer (capacity, overflow) and a context into itself. */
interface FusibleSource : EmittingFlow {
    fun buffer(context: CoroutineCtx, capacity: Int, overflow: OverflowPolicy): FusibleSource
}

/** A state flow of kotlinx: its value, and a collection of it that never ends. */
class ValueFlow(@JvmField val flow: StateFlow<Any?>) : ValueStream {
    override fun getValue(): Any? = flow.value

    override fun emit(collector: ObserverScope, continuation: CoroutineContinuation): Any? =
        (suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(continuation)
}

/** source collected in context through a buffer of capacity that overflows as overflow says. */
class BufferedFlow(
    @JvmField val source: EmittingFlow,
    @JvmField val context: CoroutineCtx,
    @JvmField val capacity: Int,
    @JvmField val overflow: OverflowPolicy,
) : FusibleSource {
    private val flow: Flow<Any?> = flow<Any?> {
        val downstream = this
        val collector = object : ObserverScope {
            override suspend fun emit(value: Any?) = downstream.emit(value)
        }
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> source.emit(collector, continuation.asCoroutineContinuation()) }
    }.buffer(capacity, overflow.overflow).flowOn(context.context)

    override fun emit(collector: ObserverScope, continuation: CoroutineContinuation): Any? =
        (suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(continuation)

    override fun buffer(context: CoroutineCtx, capacity: Int, overflow: OverflowPolicy): FusibleSource =
        BufferedFlow(this, context, capacity, overflow)
}

private fun Continuation<Any?>.asCoroutineContinuation(): CoroutineContinuation =
    this as? CoroutineContinuation ?: object : CoroutineContinuation {
        override val context: CoroutineContext get() = this@asCoroutineContinuation.context
        override fun resumeWith(result: Result<Any?>) = this@asCoroutineContinuation.resumeWith(result)
    }
