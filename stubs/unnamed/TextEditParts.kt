/*
 * Stand-ins for Compose foundation's text-field internals, which no registry serves for Android
 * here, under the names the first-commit text files (TextFieldAction, StateLoader,
 * ClipboardActionHandler, LegacyTextInputElement) use: TextFieldModel the field's state (its value,
 * an EditSession over an EditBuffer of its text and selection, and the filter edits pass),
 * BufferSelection, UndoPolicy, EditFilter; SessionController's selection members (in PlayerStore);
 * TextEditorNode (the field's node whose edits StateLoader kind 0 commits to its CommitHandler);
 * the legacy input pieces LegacyTextInputNode (the node LegacyTextInputElement makes, which
 * StateLoader's other kind commits the typed text of), TextInputServiceAdapter,
 * LegacyTextFieldState and TextFieldSelectionManager; ClipboardOwner (the field's node as
 * ClipboardActionHandler reads it: a drop of clip data pastes its text; its playback is the
 * field's clipboard actions as PlayerModeCoroutine calls them: stop copies, start pastes, restart
 * cuts), ClipEvent, DragState, SelectionHolder and PlayerMode (a clipboard action asked on a
 * selection, by the ordinal PlayerModeCoroutine reads: 17 copy, 18 paste, 19 cut), TextEditing
 * (replaceSelectedText), CoordinateUtils and GeometryUtils (rectangles of layout coordinates, t31).
 * TextFieldEditor joins them for the renderer's text field (Inputs.textField): typing, select all,
 * cut, copy and paste go through these classes and the field's value goes to onValueChange.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/** A text field's value as its state holds it: the text and the selection (ScreenState), readable as text too. */
val ScreenState.text: String get() = a.k

/** A field's edit buffer: its text, its selection (packed range) and the changes made since it was last committed. */
class FieldBuffer : EditBuffer() {
    override fun offsetIn(layout: TextLayout): Int = position
}

/** Selects in a buffer. */
object BufferSelection {
    @JvmStatic fun select(buffer: EditBuffer, start: Int, end: Int) {
        buffer.selection = TextRanges.pack(start, end)
    }
}

/** How an edit joins the undo history. */
enum class UndoPolicy { ClearHistory, MergeIfPossible, NeverMerge }

/** What an edit passes before it is committed (an input transformation); NONE keeps it as it is. */
fun interface EditFilter {
    fun filter(buffer: EditBuffer)

    companion object {
        @JvmField val NONE = EditFilter { }
    }
}

/** A text field's state: its value (text and selection), the session its edits go through, and their filter. */
class TextFieldModel(text: String) {
    private var value = ScreenState(hc(text, null), TextRanges.pack(text.length, text.length))
    @JvmField val filter: EditFilter = EditFilter.NONE
    @JvmField val session = EditSession(this)

    fun getValue(): ScreenState = value

    /** The value as a commit reads it. */
    fun snapshot(): ScreenState = value

    /** Sets the value from outside an edit (the screen's text), and the buffer with it. */
    fun setValue(text: String, selection: Long) {
        value = ScreenState(hc(text, null), selection)
        session.reset()
    }

    internal fun apply(text: String, selection: Long) {
        value = ScreenState(hc(text, null), selection)
    }
}

/**
 * An edit of a field's state: its buffer holds the state's text and selection; commit makes the
 * buffer (through the filter) the state's value; finishEdit tells [onFinish]; flush commits what is
 * pending; committed says the last edit reached the field's handler.
 */
class EditSession(@JvmField val textState: TextFieldModel) {
    @JvmField val buffer: EditBuffer = FieldBuffer()
    @JvmField val committed: MutableState<Boolean> = mutableStateOf(true)
    @JvmField var onFinish: (() -> Unit)? = null

    init {
        reset()
    }

    fun reset() {
        val value = textState.getValue()
        buffer.text.setLength(0)
        buffer.text.append(value.text)
        buffer.selection = value.selection
        buffer.changes().clear()
    }

    fun commit(filter: EditFilter, notify: Boolean, policy: UndoPolicy) {
        filter.filter(buffer)
        textState.apply(buffer.text.toString(), buffer.selection)
        buffer.changes().clear()
        committed.value = false
    }

    fun finishEdit(notify: Boolean) {
        if (notify) onFinish?.invoke()
    }

    fun updateSelection(selection: Long) {
        buffer.selection = selection
        textState.apply(buffer.text.toString(), selection)
    }

    fun flush() {
        if (buffer.changes().isNotEmpty()) commit(textState.filter, false, UndoPolicy.MergeIfPossible)
    }

    /** Replaces the buffer's text from start to end with [text] and records the change. */
    fun replace(start: Int, end: Int, text: String) {
        buffer.text.replace(start, end, text)
        buffer.changes().add(TextRanges.pack(start, start + text.length))
    }
}

/** A handle's state as the selection's handle lambdas read it: whether it shows (value) and where. */
class HandleState(@JvmField val value: Boolean, @JvmField val position: Long)

/** A field's text layout as its selection reads it; this renderer lays no field text out apart, so it has none. */
class TextLayoutState {
    @JvmField var layoutResult: LayoutResult? = null
    fun getLayoutResult(): LayoutResult? = layoutResult
}

/** A text layout result: the cursor's rectangle at an offset. */
open class LayoutResult(layout: android.text.Layout) : mz2(layout) {
    fun cursorRectAt(offset: Int): Rect = boundsAt(offset)
}

/** A node's layout coordinates: K maps a local position to the root's (x and y packed). */
@Suppress("ClassName")
interface t31 {
    fun K(position: Long): Long
    /** The node's size (width and height packed as floats). */
    fun size(): Long
}

object CoordinateUtils {
    /** The bounds of [coordinates] in its own space. */
    @JvmStatic fun boundsOf(coordinates: t31): i92 = GeometryUtils.rectOf(0L, coordinates.size())
}

object GeometryUtils {
    @JvmStatic fun rectOf(offset: Long, size: Long): i92 = Geometry.rectOf(offset, size)
}

/** Gives a field's node: the node that holds its edits and the handler its commits go to. */
class TextEditorNode(@JvmField val session: EditSession, @JvmField var commitHandler: CommitHandler?) : DrawingNode()

/** Takes a field's committed text and selection. */
fun interface CommitHandler {
    fun commit(text: CharSequence, selection: Long)
}

/** The legacy text-input service adapter of one field: the input node attached to it. */
open class TextInputServiceAdapter {
    @JvmField var textInputModifierNode: LegacyTextInputNode? = null
    @JvmField var inputStopped = false

    fun stopInput() {
        inputStopped = true
    }

    fun unregisterModifier(node: LegacyTextInputNode) {
        if (textInputModifierNode === node) textInputModifierNode = null
    }
}

/** A legacy text field's state (e91). */
open class LegacyTextFieldState : e91()

/** A legacy text field's selection manager (ux2) over a field's state: no offset mapping, no layout of its own, the state's selection. */
open class TextFieldSelectionManager(private val state: TextFieldModel) : ux2 {
    override val b: ux2.OffsetMap = object : ux2.OffsetMap { override fun p(offset: Int): Int = offset }
    override val d: ux2.LayoutHolder? get() = null
    override fun l(): ux2.Selection = object : ux2.Selection { override val b: Long get() = state.getValue().selection }
}

/**
 * The node LegacyTextInputElement makes: the field's adapter, state and selection manager; typed
 * text waits in it until StateLoader commits it (pendingCommit: the text and its selection, the
 * cursor after it) to the handler, which marks it committed.
 */
open class LegacyTextInputNode(
    @JvmField var serviceAdapter: TextInputServiceAdapter,
    @JvmField var legacyTextFieldState: e91?,
    @JvmField var textFieldSelectionManager: ux2?,
) : DrawingNode() {
    @JvmField var commitHandler: CommitHandler? = null
    @JvmField var committed = true
    private var pending: String? = null

    /** Once attached, the node is its adapter's input node. */
    override fun onAttach() {
        if (serviceAdapter.textInputModifierNode != null) NullChecks.throwIllegalState("Expected textInputModifierNode to be null")
        serviceAdapter.textInputModifierNode = this
    }

    fun type(text: String) {
        pending = text
        committed = false
    }

    fun prepare() {
        serviceAdapter.inputStopped = false
    }

    fun pendingCommit(): Pair<String, TextRange>? {
        val text = pending ?: return null
        pending = null
        return text to TextRange(TextRanges.pack(text.length, text.length))
    }
}

/** StateLoader's name for the legacy input node. */
typealias TextInputNode = LegacyTextInputNode

/** The clip data dropped on a field. */
class ClipEvent(@JvmField val clip: ClipData)

/** A drag over a field: its state is reset once it ends. */
class DragState {
    @JvmField var dragging = false
    fun reset() {
        dragging = false
    }
}

/** What PlayerModeCoroutine runs, by its ordinal. */
interface PlayerMode {
    val ordinal: Int
}

/** A field's selection and the clipboard action asked on it, by the ordinal PlayerModeCoroutine reads: 17 copy, 18 paste, 19 cut. */
open class SelectionHolder(@JvmField val selection: Long, override val ordinal: Int) : PlayerMode {
    companion object {
        const val COPY = 17
        const val PASTE = 18
        const val CUT = 19
    }
}

/** The actions PlayerModeCoroutine's modes run on a controller's playback. */
interface Playback {
    fun stop(reset: Boolean)
    fun start(playWhenReady: Boolean)
    fun restart()
}

/**
 * A text field's node as ClipboardActionHandler reads it: its state (textState), the drag over it,
 * its coroutine scope and the focus it asks; as a PlayerController, its playback is the field's
 * clipboard: stop copies the selection (keeping it), start pastes the clipboard's text over it,
 * restart cuts it.
 */
class ClipboardOwner(@JvmField val textState: TextFieldModel, private val context: Context, @JvmField val focus: FocusHandle?) : PlayerController() {
    @JvmField val dragState = DragState()
    private val coroutineScope = CoroutineScope(Dispatchers.Unconfined)

    fun finishDrag() {
        dragState.dragging = false
    }

    fun scope(): CoroutineScope = coroutineScope

    fun clipboard(): ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    init {
        playback = object : Playback {
            override fun stop(reset: Boolean) {
                val value = textState.getValue()
                if (TextRange.isCollapsed(value.selection)) return
                clipboard().setPrimaryClip(ClipData.newPlainText("plain text", value.text.substring(TextRange.minOf(value.selection), TextRange.maxOf(value.selection))))
            }

            override fun start(playWhenReady: Boolean) {
                val clip = clipboard().primaryClip ?: return
                ClipboardActionHandler(this@ClipboardOwner, 0.toByte()).invoke(ClipEvent(clip), null)
            }

            override fun restart() {
                val value = textState.getValue()
                if (TextRange.isCollapsed(value.selection)) return
                stop(false)
                TextEditing.replaceSelectedTextDefault(textState, "", false, false, 30)
            }
        }
    }
}

object TextEditing {
    /** Replaces the field's selection with [text], the cursor after it, and finishes the edit; mask 30 keeps the defaults. */
    @JvmStatic @JvmName("replaceSelectedText\$default")
    fun replaceSelectedTextDefault(state: TextFieldModel, text: String, clearComposition: Boolean, recordUndo: Boolean, mask: Int) {
        val session = state.session
        session.reset()
        val selection = session.buffer.selection
        val start = TextRange.minOf(selection)
        session.replace(start, TextRange.maxOf(selection), text)
        session.buffer.selection = TextRanges.pack(start + text.length, start + text.length)
        session.commit(state.filter, true, UndoPolicy.MergeIfPossible)
        session.finishEdit(true)
    }
}

/**
 * The renderer's text field's editing (BasicTextField's state, nodes and selection): its state, the
 * legacy input node LegacyTextInputElement makes (typed text), the editor node whose edits
 * StateLoader commits to [onValueChange], and the keys the default key mapping reads: select all
 * (TextFieldAction 8), copy, cut (ClipboardActionHandler launching PlayerModeCoroutine) and paste
 * (a drop of the clipboard's clip, ClipboardActionHandler 0).
 */
class TextFieldEditor(text: String, context: Context, focus: FocusHandle?, @JvmField var onValueChange: OneArgumentFunction) {
    @JvmField val state = TextFieldModel(text)
    @JvmField val controller = PlayerStore(state)
    @JvmField val adapter = TextInputServiceAdapter()
    @JvmField val legacyState = LegacyTextFieldState()
    @JvmField val selectionManager = TextFieldSelectionManager(state)
    @JvmField val owner = ClipboardOwner(state, context, focus)
    /** The text the screen last gave the field; only a committed text that differs from it goes to onValueChange, as BasicTextField's String form does. */
    private var value = text
    @JvmField val editorNode = TextEditorNode(state.session, CommitHandler { committed, _ ->
        if (committed.toString() != value) {
            value = committed.toString()
            onValueChange.a(value)
        }
    })
    @JvmField var inputNode: LegacyTextInputNode? = null

    init {
        state.session.onFinish = { commit(StateLoader(editorNode, 0.toByte())) }
    }

    /** The element for this composition; its node is made once and updated after. */
    fun inputElement(): ModifierNodeElement {
        val element = LegacyTextInputElement(adapter, legacyState, selectionManager)
        val node = inputNode
        if (node == null) {
            val created = element.create() as LegacyTextInputNode
            created.commitHandler = CommitHandler { typed, selection ->
                state.setValue(typed.toString(), selection)
                state.session.finishEdit(true)
            }
            created.attach()
            inputNode = created
        } else {
            element.update(node)
        }
        return element
    }

    /** Keeps the state's text as the screen's, when the screen changed it. */
    fun sync(text: String) {
        value = text
        if (state.getValue().text != text) state.setValue(text, TextRanges.pack(text.length, text.length))
    }

    /** Typed text replaces the field's text, through the legacy input node. */
    fun type(text: String) {
        val node = inputNode ?: return
        node.type(text)
        commit(StateLoader(node, 1.toByte()))
    }

    /** Select all, copy, cut and paste, as the default key mapping reads [event]; true when it was one. */
    fun onKey(event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return false
        when (CommonUtils.defaultKeyMapping.map(event)) {
            KeyCommand.SELECT_ALL -> TextFieldAction(controller, 8.toByte()).invoke()
            KeyCommand.COPY -> clipboardAction(SelectionHolder.COPY)
            KeyCommand.CUT -> clipboardAction(SelectionHolder.CUT)
            KeyCommand.PASTE -> owner.clipboard().primaryClip?.let { ClipboardActionHandler(owner, 0.toByte()).invoke(ClipEvent(it), null) }
            null -> return false
        }
        return true
    }

    private fun clipboardAction(mode: Int) {
        ClipboardActionHandler(owner, 1.toByte()).invoke(SelectionHolder(state.getValue().selection, mode), false)
    }

    private fun commit(loader: StateLoader) {
        (suspend { loader.load() }).startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })
    }
}
