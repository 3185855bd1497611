/*
 * Stand-ins for the library types Dispatcher's kinds name: Compose UI's alignment-line pass,
 * semantics, drop targets, key-event filters, text edit commands and selection drag, focus search,
 * layers and clips, the text-input session manager, coroutine helpers (job, scope, default
 * dispatcher), and small markers. Called members only.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class MapBase
interface EffectScope
/** The draw scope under the name some files use, with its draw context (size, canvas and transform). */
abstract class DrawingScope : DrawScope() {
    abstract fun getDrawContext(): DrawingContext
}
interface SheetEffectOwner
interface AnchorScope
interface GroupScope
interface AttachTarget
interface PlacementInfo
interface PointerPosition
class StyleSpec
class ClipShape(@JvmField val path: android.graphics.Path)

/** What a disposable effect hands back; kind tells whose effect it undoes (kind 0: unregisters the activity-result launcher kept on the holder). */
class DisposableResult(@JvmField val owner: Any?, @JvmField val kind: Byte) {
    fun dispose() {
        if (kind.toInt() == 0) ((owner as BaseModel).launcher as RegistryLauncher?)?.unregister()
    }
}

/** Kotlin's Result.Failure: the exception a call ended with. */
class Failure(@JvmField val exception: Throwable)

object JobFactory { @JvmStatic fun create(): CompletableJob = Job() }
object Dispatching { @JvmField val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default }
object Scopes { @JvmStatic fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context) }
/** The context a pairing server's connections run in: blocking socket work on the IO threads. */
object TemplateResolverTest { @JvmField val element: CoroutineContext = Dispatchers.IO }

/** Compose UI's alignment lines: a node's lines, its coordinators and the pass that merges them. */
class AlignmentLine
open class Coordinator { @JvmField var parent: Coordinator? = null }
class AlignmentLines { @JvmField var dirty = false; @JvmField val lines: MutableMap<AlignmentLine, Int> = HashMap(); @JvmField var queriedDuringMeasure = false; @JvmField var queriedDuringPlacement = false }
interface Node {
    fun placeOrder(): Int
    fun alignmentLines(): AlignmentLines
    fun isPlacingForAlignment(): Boolean
    fun setPlacingForAlignment(placing: Boolean)
    fun layoutChildren()
    fun innerCoordinator(): Coordinator
    /** Draws the node's layer again (MultiTask kind 11, after its clip or shape changed). */
    fun invalidateLayer()
}
abstract class Measurable(@JvmField val owner: Node) {
    /** A graphics layer's outline as MultiTask kind 11 last made it: shape, clip, bounds and whether it was placed. */
    @JvmField var lastShape: Shape? = null
    @JvmField var lastClip = false
    @JvmField var lastBounds: Bounds? = null
    @JvmField var lastRoundedBounds: Bounds? = null
    @JvmField var placed = false

    companion object {
        /** The one scope every layer's shape block writes into. */
        @JvmField val sharedScope = ShapeScope()
    }

    abstract fun addAlignmentLine(line: AlignmentLine, position: Int, coordinator: Coordinator)
    abstract fun linesOf(coordinator: Coordinator): Map<AlignmentLine, Int>
    abstract fun positionOf(coordinator: Coordinator, line: AlignmentLine): Int
}

class ArgumentHolder(@JvmField val argument: Any?)
fun interface ElementTransformer { fun transform(argument: Any?): Any? }
fun interface Mapper { fun map(value: Any?): Any? }

/** Compose semantics: the selection handle's anchor and where it sits. */
class SemanticsKey(@JvmField val name: String)
object SemanticsKeys { @JvmField val selectionHandle = SemanticsKey("SelectionHandleInfo") }
fun interface SemanticsReceiver { fun set(key: SemanticsKey, value: Any?) }
enum class HandleAnchor { Left, Middle, Right }
enum class HandleKind { Cursor, SelectionStart, SelectionEnd }
class HandleInfo(@JvmField val kind: HandleKind, @JvmField val position: Long, @JvmField val anchor: HandleAnchor, @JvmField val visible: Boolean)

/** A modifier node (ModifierNode) that runs in a coroutine scope it is given. */
open class ModifierNodeBase(private val scope: CoroutineScope) : DrawingNode() {
    fun coroutineScope(): CoroutineScope = scope
}
/** The node of a key handler: a screen key it gets starts the screen's work (ScoreboardLambda kind 5). */
class KeyHandlerNode(scope: CoroutineScope) : ModifierNodeBase(scope)

class ScrollAnimation(@JvmField val speed: StateHolder)
fun interface Pivot { fun applySpeed(speed: Float) }

/** Compose's drag and drop: the target under a drop, told when the drop leaves it. */
class DropEvent
fun interface DropTarget { fun onExited(event: DropEvent) }
class DropTargetNode(@JvmField val node: ModifierNodeBase) {
    @JvmField var currentTarget: DropTarget? = null
    @JvmField var lastEvent: DropEvent? = null
}
enum class TraversalAction { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }

interface InputEvent
open class KeyInputEvent(@JvmField val event: android.view.KeyEvent) : InputEvent
fun interface EventFilter { fun accepts(event: InputEvent): Any }

/** Compose text's edit commands, each applied to the edit buffer. */
abstract class EditCommand : ae0
class CommitTextCommand(@JvmField val annotatedText: TextHolder, @JvmField val newCursorPosition: Int) : EditCommand() {
    override fun a(buffer: be0) {
        val start = if (buffer.composition != null) vz2.f(buffer.composition!!.a) else buffer.b
        val end = if (buffer.composition != null) vz2.g(buffer.composition!!.a) else buffer.c
        val text = StringBuilder(buffer.f.toString()).replace(start, end, annotatedText.text)
        buffer.f.replaceWith(text.toString())
        val cursor = if (newCursorPosition > 0) start + annotatedText.text.length + newCursorPosition - 1 else start + newCursorPosition
        buffer.b = cursor.coerceIn(0, text.length); buffer.c = buffer.b
        buffer.composition = null
    }
}
class SetComposingTextCommand(@JvmField val annotatedText: TextHolder, @JvmField val newCursorPosition: Int) : EditCommand() {
    override fun a(buffer: be0) {
        CommitTextCommand(annotatedText, newCursorPosition).a(buffer)
    }
}
class SelectionCommand(@JvmField val start: Int, @JvmField val end: Int) : EditCommand() {
    override fun a(buffer: be0) { buffer.b = start; buffer.c = end }
    override fun toString() = "SetSelectionCommand(start=$start, end=$end)"
}
class DeleteSurroundingCommand(@JvmField val lengthBeforeCursor: Int, @JvmField val lengthAfterCursor: Int) : EditCommand() {
    override fun a(buffer: be0) {
        val text = buffer.f.toString()
        val after = minOf(text.length, buffer.c + lengthAfterCursor)
        val before = maxOf(0, buffer.b - lengthBeforeCursor)
        buffer.f.replaceWith(text.substring(0, before) + text.substring(buffer.b, buffer.c) + text.substring(after))
        buffer.c = before + (buffer.c - buffer.b); buffer.b = before
    }
    override fun toString() = "DeleteSurroundingTextCommand(lengthBeforeCursor=$lengthBeforeCursor, lengthAfterCursor=$lengthAfterCursor)"
}
class DeleteCodePointsCommand(@JvmField val lengthBeforeCursor: Int, @JvmField val lengthAfterCursor: Int) : EditCommand() {
    override fun a(buffer: be0) = DeleteSurroundingCommand(lengthBeforeCursor, lengthAfterCursor).a(buffer)
    override fun toString() = "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=$lengthBeforeCursor, lengthAfterCursor=$lengthAfterCursor)"
}
class ComposingRegionCommand(@JvmField val start: Int, @JvmField val end: Int) : EditCommand() {
    override fun a(buffer: be0) { buffer.composition = vz2((start.toLong() shl 32) or end.toLong()) }
    override fun toString() = "SetComposingRegionCommand(start=$start, end=$end)"
}
class FinishComposingTextCommand : EditCommand() { override fun a(buffer: be0) { buffer.composition = null } }
class DeleteAllCommand : EditCommand() {
    override fun a(buffer: be0) { buffer.f.replaceWith(""); buffer.b = 0; buffer.c = 0; buffer.composition = null }
}

class KotlinClassRef(private val type: Class<*>) { fun simpleName(): String? = type.simpleName.ifEmpty { null } }
object ClassNames { @JvmStatic fun kotlinClass(type: Class<*>): KotlinClassRef = KotlinClassRef(type) }

class ScaleVariant
class ScaleSpec(@JvmField val variant: ScaleVariant)
enum class ScaleKey { Start, Center, End }
object Errors {
    @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun invalidState(message: String): Nothing = throw IllegalStateException(message)
    /** Kotlin's require failing: an argument that must not be given, with its message. */
    @JvmStatic fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)
    /** invalidArgument under the name ActionFunction calls. */
    @JvmStatic fun illegalArgument(message: String): Nothing = invalidArgument(message)
}

/** Text measuring: a request (text, style, line range) and the measured value. */
class MeasureRequest(@JvmField val text: Any?, @JvmField val style: StyleSpec?, @JvmField val start: Int, @JvmField val end: Int)
class Measured(@JvmField val value: Any?)
fun interface Measurer { fun measure(request: MeasureRequest): Measured }

fun interface Resumable { fun resume(value: Any?) }
fun interface ResumeHandle : Resumable
object ThreadFlag { @JvmField val started = AtomicBoolean(false) }

/** Layers: a canvas to clip, the draw state behind a draw context, and the nodes that draw. */
interface DrawCanvas {
    fun clip(shape: ClipShape)
    fun save()
    fun restore()
}
class DrawState(private val target: DrawCanvas, private var packedSize: Long) {
    @JvmField var holder: Any? = null
    @JvmField var layer: Any? = null
    fun canvas(): DrawCanvas = target
    fun size(): Long = packedSize
    fun setSize(size: Long) { packedSize = size }
}
abstract class LayerOwner {
    @JvmField var clipShape: ClipShape? = null
    @JvmField var enabled = false
    @JvmField var attached = false
    abstract fun draw(context: DrawContext)
}
abstract class LayoutCallbackNode {
    @JvmField var onPlacedCallback: Invokable? = null
    abstract fun onPlaced(placement: PlacementInfo)
}

class FocusSearch { @JvmField var continueSearch = true }
/** Compose UI's focus target node: whether it has focus; applyFlag asks for focus coming from a direction (Compose's FocusDirection) and tells whether it took it, which only an attached target can. */
class FocusNode(@JvmField var isFocused: Boolean) : DrawingNode() {
    fun applyFlag(direction: Byte): Boolean {
        if (isAttached) isFocused = true
        return isAttached
    }
}

/** The text-input sessions open on a view, and what stops input when the last one ends. */
open class SessionRef { @JvmField var holder: EmojiHolder? = null }
class InputSession : SessionRef() { @JvmField var connection: Any? = null }
fun interface InputController { fun stopInput() }
class InputSessionManager(@JvmField val controller: InputController) { @JvmField val sessions = NodeArray(0, arrayOfNulls(16)) }

fun interface ItemProvider { fun itemAt(offset: Int?): Any? }

/** Selection drag: a selection moved by whole steps, and who hears of each drag. */
fun interface Selection { fun moveBy(amount: Int, start: Boolean): Selection? }
fun interface SelectionListener { fun onDrag(position: PointerPosition?, delta: Float, selection: Selection?) }
abstract class DragSelectionState(
    @JvmField val pointerState: SnapshotHolder,
    @JvmField val selectionState: StateHolder,
    @JvmField val changeSignal: MutableState,
) {
    @JvmField var notifyOnDrag = false
    @JvmField var pendingScroll = 0f
    @JvmField var isStartHandle = false
    @JvmField var anchor: Selection? = null
    @JvmField var layoutNode: LayoutNode? = null
    abstract fun canScrollBackward(): Boolean
    abstract fun canScrollForward(): Boolean
    abstract fun select(selection: Selection, start: Boolean, notify: Boolean)
    abstract fun listener(): SelectionListener?
    abstract fun currentSelection(): Selection?
}

/** Counts ports through a range, as Kotlin's IntProgressionIterator. */
class PortIterator(first: Int, private val last: Int, private val step: Int) {
    private var next = first
    @JvmField var hasNext = if (step > 0) first <= last else first >= last
    fun nextInt(): Int {
        val value = next
        if (value == last) hasNext = false else next += step
        return value
    }
}

/** Compose UI's LocalContext under the name Dispatcher kind 3 reads it by. */
object CompositionLocals {
    @JvmField val localContext: LocalKey = AndroidCompositionLocals.b
    /** What a composition local with no value provided and no default reports. */
    @JvmStatic fun noLocalProvidedFor(name: String): Nothing = throw IllegalStateException("CompositionLocal $name not present")
}

/** A bring-into-view request: where the item is now, and who waits until it is in view. */
class ViewRequest(@JvmField val rectProvider: Function0<Any?>, @JvmField val continuation: Resumable)
class RequestQueue { @JvmField val requests = NodeArray(0, arrayOfNulls(16)) }
/** Compose's BringIntoViewSpec; the default one is the only one here. */
class ScrollSpec
