/*
 * Stand-ins for Compose foundation's text-field gesture pieces that CoroutineTask's kinds 0, 3 and
 * 4 and SyncCoroutine.kt run: the pointer-input session a gesture loop reads (TaskContext, which
 * SyncCoroutine.kt names SessionRequest), the text field's selection state whose loops they are
 * (PlayerStore, SessionController there), the decorator node that holds it (NodeSource), its
 * request-focus action (StoreAction kind 17), the tap loops (ChannelItemTask) and the callback a tap
 * loop reports to (ControllerCallback, withCallback). The renderer hands taps, clicks and keys to a
 * text field itself (ComposeRootView), so no pointer event reaches a session: each gesture loop
 * waits, as it does while no pointer is down, until its session ends. Also kotlinx's
 * transformLatest pieces that RequestCoroutine.kt runs (ItemController, ForwardingCollector).
 * Called members only.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** A pointer-input session: where a gesture loop reads the pointer events of its node. */
interface TaskContext

/** SyncCoroutine.kt's name for the pointer-input session. */
typealias SessionRequest = TaskContext

/** A text field's selection state, whose gesture loops run over a pointer-input session. */
open class PlayerStore {
    /** The touch-mode loop: notes each pointer that goes down. */
    suspend fun handle(request: TaskContext): Nothing = awaitCancellation()

    /** The cursor handle's drag loop. */
    suspend fun observe(request: TaskContext): Nothing = awaitCancellation()

    /** The field's tap loop: a tap asks for focus (requestFocus) and places the cursor. */
    suspend fun tapGestures(request: TaskContext, requestFocus: ClickAction): Nothing = awaitCancellation()

    /** The field's selection loop: a long press or drag asks for focus and selects. */
    suspend fun selectionGestures(request: TaskContext, requestFocus: ClickAction): Nothing = awaitCancellation()
}

/** SyncCoroutine.kt's name for the selection state. */
typealias SessionController = PlayerStore

/** The text field's decorator node: its selection state and the focus its field asks for. */
class NodeSource(@JvmField val playerStore: PlayerStore, @JvmField val focus: FocusHandle?)

/** Kind 17: asks focus for the node's text field. */
class StoreAction(@JvmField val store: PlayerStore, @JvmField val source: NodeSource, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        source.focus?.requestFocus()
        return Unit
    }
}

/** What a tap loop reports a tap to: the selection state it places the cursor in. */
class ControllerCallback(@JvmField val controller: PlayerStore)

/** The tap loop over the session, reporting taps to callback. */
suspend fun withCallback(request: TaskContext, callback: ControllerCallback): Nothing = awaitCancellation()

/** CoroutineTask kind 0's two loops over a session (kind 1 the press loop, kind 2 the tap loop). */
class ChannelItemTask(@JvmField val context: TaskContext, @JvmField val token: Any?, completion: Continuation<*>?, @JvmField val kind: Byte) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { awaitCancellation() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** transformLatest's flow: the upstream it collects and the transform each value runs. */
class ItemController(@JvmField val upstream: Flow<Any?>, private val block: suspend (ObserverScope, Any?) -> Unit) {
    suspend fun transform(collector: ObserverScope, value: Any?) = block(collector, value)
}

/** Collects for transformLatest: each value cancels the transform still running for the one before and starts its own. */
class ForwardingCollector(
    private val previous: ValueRef, private val scope: CoroutineScope, private val controller: ItemController, private val collector: ObserverScope,
) : ObserverScope {
    override suspend fun emit(value: Any?) {
        (previous.value as Job?)?.let { it.cancel(); it.join() }
        previous.value = scope.launch { controller.transform(collector, value) }
    }
}
