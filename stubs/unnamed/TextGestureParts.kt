/*
 * Stand-ins for Compose foundation's text-field gesture pieces that CoroutineTask's kinds 0, 3 and
 * 4 and SyncCoroutine.kt run: the pointer-input session a gesture loop reads (TaskContext, which
 * SyncCoroutine.kt names SessionRequest), the text field's selection state whose loops they are
 * (SessionController, PlayerStore in CoroutineTask), the decorator node that holds it (NodeSource), its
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A pointer-input session: where a gesture loop reads the pointer events of its node (SessionRequest, PointerInputParts.kt, under this name). */
interface TaskContext : SessionRequest

/**
 * A text field's selection state over its state ([fieldState]), whose gesture loops run over a
 * pointer-input session, and whose members TextFieldAction runs: the handles' states and
 * positions, the cursor's rectangle, clearing the selection, the toolbar, and the action waiting
 * to run. This renderer draws no handles and lays no field text out apart, so there are no layout
 * coordinates and the handles do not show.
 */
open class SessionController(@JvmField val fieldState: TextFieldModel) {
    @JvmField val handleMode: MutableState<ErrorState> = mutableStateOf(ErrorState.None)
    @JvmField val showHandles: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val toolbarVisible: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val layoutState = TextLayoutState()
    @JvmField var pendingAction: ClickAction? = null
    @JvmField val cursorRect: MutableState<i92> = mutableStateOf(i92.e)

    /** The start or end handle's state: shown only while handles show and a selection is made. */
    fun moveCaret(isStartHandle: Boolean, includePosition: Boolean): HandleState =
        HandleState(showHandles.value && !TextRange.isCollapsed(fieldState.getValue().selection), if (includePosition) handlePosition(isStartHandle) else 0L)

    /** The cursor handle's state: shown only while handles show and the selection is a cursor. */
    fun getSelection(includePosition: Boolean): HandleState =
        HandleState(showHandles.value && TextRange.isCollapsed(fieldState.getValue().selection), if (includePosition) handlePosition(true) else 0L)

    /** The handle being dragged, or null. */
    fun activeHandle(): Any? = null

    fun textLayoutCoordinates(): t31? = null

    fun getCursorRect(): i92 = cursorRect.value

    /** Where a handle stands, x and y packed; at the start without a layout. */
    fun handlePosition(isStartHandle: Boolean): Long = 0L

    /** Collapses the selection to its end. */
    fun clearSelection() {
        val selection = fieldState.getValue().selection
        val end = TextRange.maxOf(selection)
        fieldState.session.updateSelection(TextRanges.pack(end, end))
    }

    /** The touch-mode loop: notes each pointer that goes down. */
    suspend fun handle(request: SessionRequest): Nothing = awaitCancellation()

    /** The cursor handle's drag loop. */
    suspend fun observe(request: SessionRequest): Nothing = awaitCancellation()

    /** The field's tap loop: a tap asks for focus (requestFocus) and places the cursor. */
    suspend fun tapGestures(request: SessionRequest, requestFocus: ClickAction): Nothing = awaitCancellation()

    /** The field's selection loop: a long press or drag asks for focus and selects. */
    suspend fun selectionGestures(request: SessionRequest, requestFocus: ClickAction): Nothing = awaitCancellation()
}

/** The selection state under the name CoroutineTask and ChannelState give it. */
open class PlayerStore(fieldState: TextFieldModel) : SessionController(fieldState)

/**
 * The text field's decorator node: its selection state and the focus its field asks for; as the
 * owner's semantics (the scroll capture's source), its root node (getNodes).
 */
class NodeSource(@JvmField val playerStore: PlayerStore?, @JvmField val focus: FocusHandle?) {
    private var root: LayoutNode? = null

    constructor(root: LayoutNode) : this(null, null) {
        this.root = root
    }

    fun getNodes(): LayoutNode = root!!
}

/** Kind 17: asks focus for the node's text field. */
class StoreAction(@JvmField val store: PlayerStore, @JvmField val source: NodeSource, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        source.focus?.requestFocus()
        return Unit
    }
}

/** What a tap loop reports a tap to: the selection state it places the cursor in. */
class ControllerCallback(@JvmField val controller: SessionController)

/** The tap loop over the session, reporting taps to callback. */
suspend fun withCallback(request: SessionRequest, callback: ControllerCallback): Nothing = awaitCancellation()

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
