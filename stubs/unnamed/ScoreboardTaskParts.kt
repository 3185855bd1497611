/*
 * Stand-ins for the Compose foundation and kotlinx internals that ScoreboardTask's framework kinds
 * use, under the names the file gives them: the drag loop's node, events and blocks (kind 0), the
 * pieces of a state flow's sharing by a SharingStarted policy (kind 1: the policy's commands, the
 * drop of commands before the first start, the distinct filter, the command handler and the
 * first-subscriber check), the text classifier session and the time limits (kind 3), and the
 * lock (kind 4). TaskBlock runs a ScoreboardLambda kind as a suspending block.
 */
package unnamed

import android.content.Context
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull

@Suppress("ClassName") typealias DragPriority = qn1
typealias SuspendLock = Mutex
typealias LockedAction = y7

/** The start, end and cancel of a drag, as its node receives them. */
interface DragStartEvent
interface DragStopEvent
interface DragCancelEvent

/** A node that receives drag events and moves its state while a drag lasts. */
interface DragNode {
    val events: ReceiveChannel<Any?>?
    val dragState: State
    fun onDragStart(event: DragStartEvent)
    fun onDragStop(event: DragStopEvent)
    fun onDragCancel()
    interface State {
        suspend fun drag(priority: DragPriority, block: WrappedBlock)
    }
}

/** A cell holding the last event a drag loop received. */
class EventRef(@JvmField val kind: Int) {
    @JvmField var value: Any? = null
}

/** The block a drag runs with its state: the loop over the drag's events. */
class WrappedBlock(@JvmField val block: Any?, @JvmField val state: DragNode.State, @JvmField val completion: i00?, @JvmField val kind: Int)

/** The drag's event loop block (kind 2): it takes the node's events into the cell until the drag stops or is cancelled. */
class DragEventsBlock(@JvmField val event: EventRef, @JvmField val node: DragNode) : SuspendBlock {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Any? = {
            do {
                event.value = node.events?.receive()
            } while (event.value != null && event.value !is DragStopEvent && event.value !is DragCancelEvent)
        }
        return body.startCoroutineUninterceptedOrReturn(continuation as i00)
    }
}

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SuspendBlock(event: EventRef, node: DragNode, completion: i00?, kind: Int): SuspendBlock = DragEventsBlock(event, node)

/**
 * The handler of a sharing command (kind 3): START collects upstream into the shared state,
 * STOP leaves it, STOP_AND_RESET_REPLAY_CACHE puts the initial value back when there is one.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SuspendBlock(upstream: Flow<Any?>, shared: MutableStateFlow<Any?>, initial: Float?, completion: i00?, kind: Int): suspend (Any?) -> Unit = { command ->
    when (command) {
        SharingCommand.START -> upstream.collect(shared)
        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> if (initial != null) shared.value = initial
        else -> {}
    }
}

/** The sharing policy's commands for a subscriber count. */
class CommandTransform(@JvmField val started: SharingStarted, @JvmField val completion: i00?)

/** The commands a policy gives as its subscriber count changes. */
@Suppress("UNUSED_PARAMETER")
class TransformLatestFlow(transform: CommandTransform, counts: StateFlow<Int>, context: CoroutineContext, capacity: Int, overflow: BufferOverflow) :
    Flow<SharingCommand> by transform.started.command(counts)

/** The condition kind 2: a command that is not START, which sharing drops until the first start. */
class FlowCondition(@JvmField val kind: Int, @JvmField val completion: i00?, @JvmField val arity: Int)

@Suppress("UNUSED_PARAMETER")
class FlowStage(flow: Flow<SharingCommand>, condition: FlowCondition, kind: Int) : Flow<SharingCommand> by flow.dropWhile({ it != SharingCommand.START })

object FlowOps {
    @JvmField val defaultKeySelector: (Any?) -> Any? = { it }
    @JvmField val defaultEquivalence: (Any?, Any?) -> Boolean = { old, new -> old == new }

    @JvmStatic fun distinctBy(flow: Flow<*>, keySelector: (Any?) -> Any?, equivalence: (Any?, Any?) -> Boolean): Flow<Any?> =
        flow.distinctUntilChanged { old, new -> equivalence(keySelector(old), keySelector(new)) }
}

/** The check kind 2: a subscriber count above zero. */
class SubscriberCheck(@JvmField val kind: Int, @JvmField val completion: i00?) : suspend (Int) -> Boolean {
    override suspend fun invoke(count: Int): Boolean = count > 0
}

/** A text classifier session: its lock and its classifier, made from the context's classification service. */
class ClassifierSession(@JvmField val context: Context) {
    @JvmField val lock: SuspendLock = Mutex()
    @JvmField var classifier: TextClassifier? = null
}

/** Makes the session's classifier (kind 1) and keeps it. */
class SessionBlock(@JvmField val session: ClassifierSession, @JvmField val completion: i00?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        session.context.getSystemService(TextClassificationManager::class.java)?.textClassifier.also { session.classifier = it }
}

object Timeouts {
    /** The block's result, or null when it runs longer than limit. */
    @JvmStatic suspend fun within(limit: Duration, block: suspend (CoroutineScope) -> Any?): Any? = withTimeoutOrNull(limit) { block(this) }
}

/** A ScoreboardLambda kind run as a suspending block over its scope. */
class TaskBlock private constructor(private val lambda: ScoreboardLambda) : suspend (CoroutineScope) -> Any? {
    constructor(target: Any?, completion: i00?, kind: Int) : this(ScoreboardLambda(target, completion, kind.toByte()))
    constructor(state: Any?, target: Any?, completion: i00?, kind: Int) : this(ScoreboardLambda(state, target, completion, kind.toByte()))

    override suspend fun invoke(scope: CoroutineScope): Any? = suspendCoroutineUninterceptedOrReturn { continuation -> lambda.i(scope, continuation) }
}
