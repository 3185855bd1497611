/*
 * Stand-ins for the library types MultiTask's framework kinds cast to or call, called members only:
 * kind 0 a batch whose tagged counter counts down (BatchScope, CounterOwner, TaggedCounter,
 * TaggedEntry); kinds 1 and 2 bring-into-view (CounterStore, ScrollTarget, PackedSizes,
 * NullChecks, VectorErrors); kind 3 a change list replayed on the composer (ChangeList,
 * ChangeCollector, ReferenceMap, NodeCountMap, ParentContext); kinds 5, 6 and 13 Media3's player
 * pieces (PlayerModel, PlayerControls, ControllerListener, RangeBinding,
 * PlayerController, MediaEngine); kind 10 a node's keyed coroutine scopes (NodeHandle, ScopeOwner,
 * KeyedMap, ScopeKey, ScopeEntry); kind 11 a graphics layer's outline (ShapeScope, Outline; its
 * BooleanBox is AnimationParts.kt's); kind 12 a text buffer's spans (TextLayout, EditBuffer, Segments, Span, SpanSource,
 * SpanResult); the default kind a view's attach listener and callbacks (HostView, ViewCallback,
 * ViewCallbackList).
 */
package unnamed

import android.content.Context
import android.graphics.RectF
import android.view.View
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

/** Kind 0: work done as one batch. */
fun interface BatchScope { fun finish() }

/** A counter whose bits 27 to 30 hold the tag of the batch it counts for. */
class TaggedCounter(value: Int) : AtomicInteger(value) {
    override fun toByte(): Byte = get().toByte()
    override fun toShort(): Short = get().toShort()
}

class CounterOwner(@JvmField val counter: TaggedCounter)

class TaggedEntry(@JvmField val tag: Int)

/** Kind 1: a node that brings a child into view through its scroll state (dispatcher). */
class CounterStore(@JvmField val dispatcher: Dispatcher) {
    companion object {
        /** The rect the child's provider (rect) gives, in the store's coordinates; this host lays a child out at its parent's origin. */
        @JvmStatic fun localRectOf(store: CounterStore, child: Measurable, rect: SwitchTask): Bounds? = rect.invoke() as Bounds?
    }
}

/** Kind 2: where the scroll still needed is written. */
class ScrollTarget { @JvmField var value = 0f }

object PackedSizes {
    @JvmStatic fun same(first: Long, second: Long): Boolean = first == second
}

object NullChecks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun throwIllegalState(message: String): Nothing = fail(message)
    /** Kotlin's checkNotNull failure: the message of a value that must not be null. */
    @JvmStatic fun check(message: String): Nothing = fail(message)
}

object VectorErrors {
    @JvmStatic fun fail(message: String): Nothing = throw NoSuchElementException(message)
}

/** Kind 3: a recorded list of changes; this host's composer applies its changes as it composes, so one it is handed holds none. */
class ChangeList { @JvmField val operations = ArrayList<SlotOperation>() }

/** Where the composer records changes, and whether a start is still to be written. */
class ChangeCollector {
    @JvmField var changeList: ChangeList? = null
    @JvmField var startPending = false
}

/** The movable content references a change list refers to. */
class ReferenceMap : HashMap<Any?, Any?>()

/** Node counts overridden for groups, by group. */
class NodeCountMap : HashMap<Any?, Int>()

/** The composition a change list belongs to. */
interface ParentContext

/** Kind 6: the player screen's model: its controls, whose range is the playing window. */
class PlayerControls(@JvmField val range: androidx.compose.runtime.MutableState<Any?>)
class PlayerModel(@JvmField val controls: PlayerControls)

fun interface ControllerListener { fun onChanged(controller: PlayerController) }

/** The player's range bound to the settings it plays under. */
class RangeBinding(@JvmField val range: PortRange, @JvmField val settings: PlayerSettings)

/**
 * The player controller kind 6 builds: model, settings, listener and the range binding; and what
 * PlayerModeCoroutine's modes run on (playback), which a text field's ClipboardOwner sets.
 */
open class PlayerController(
    @JvmField val model: PlayerModel?, @JvmField val settings: PlayerSettings?, @JvmField val listener: ControllerListener?,
    @JvmField val binding: RangeBinding?,
) {
    constructor() : this(null, null, null, null)

    lateinit var playback: Playback
}

/** Kind 13: the player as its restart calls it (the stand-in player StreamPlayer plays one stream, index 0). */
interface MediaEngine {
    fun currentIndex(): Int
    fun seekTo(index: Int, positionMs: Long)
    fun prepare()
    fun setFlag(flag: Int, value: Boolean)
}

/** Kind 10: a modifier node's handle and the owner that keeps its coroutine scopes by key. */
class NodeHandle(@JvmField val owner: Any?)
class ScopeOwner { @JvmField var scopes: KeyedMap? = null }
class KeyedMap : HashMap<Any?, Any?>()
interface ScopeKey

/** The scope kept for one key; detached while its node is not attached. */
class ScopeEntry(@JvmField val owner: ScopeOwner, @JvmField val key: ScopeKey) { @JvmField var detached = true }

/** Kind 11: what a graphics layer's shape block writes: the shape, whether it clips, and the outline made of them. */
class ShapeScope {
    @JvmField var shape: Shape = Shapes.DEFAULT
    @JvmField var clip = false
    @JvmField var outline: Outline? = null
    @JvmField var size = 0L
    @JvmField var layoutDirection = LayoutDirection.Ltr
    @JvmField var density = Density(1f, 1f)
}

/** A shape's outline: its path, and the bounds the path covers. */
class Outline(@JvmField val path: android.graphics.Path) {
    fun bounds(): Bounds? {
        val rect = RectF()
        path.computeBounds(rect, true)
        return if (rect.isEmpty) null else Bounds(rect.left, rect.top, rect.right, rect.bottom)
    }

    companion object {
        private val holders = WeakHashMap<View, ViewCallbackList>()

        /** The callbacks kept for the view (the default kind removes one). */
        @JvmStatic fun holderOf(view: View): ViewCallbackList = synchronized(holders) { holders.getOrPut(view) { ViewCallbackList() } }
    }
}

/** Kind 12: a text layout, the buffer edited over it, and the styled spans of its text. */
interface TextLayout

/**
 * A text buffer: where its cursor is, the styled spans of its text, and where a text layout puts
 * its cursor; as a text field's buffer (FieldBuffer), its text, selection and the changes since it
 * was committed.
 */
abstract class EditBuffer {
    @JvmField var position = 0
    @JvmField val spans = ArrayList<Span>()
    @JvmField val text = StringBuilder()
    @JvmField var selection = 0L
    private val changeList = ArrayList<Any?>()
    fun changes(): MutableList<Any?> = changeList
    fun moveBy(delta: Int) { position += delta }
    abstract fun offsetIn(layout: TextLayout): Int
}

class Span(@JvmField val start: Int, @JvmField val style: Any?, @JvmField val group: Int?)

interface SpanSource {
    fun spansAfter(group: Int?): List<*>
    fun trailing(): Any?
}

class SpanResult(@JvmField val spans: List<*>, @JvmField val trailing: Any?)

object Segments {
    /** The buffer's spans that start before position. */
    @JvmStatic fun collect(buffer: EditBuffer, from: Any?, position: Int, style: Any?): List<*> = buffer.spans.filter { it.start < position }
}

/** The default kind: a view a composition is hosted in, and what it calls back. */
open class HostView(context: Context) : View(context)
fun interface ViewCallback { fun onChanged(view: View) }
class ViewCallbackList { @JvmField val callbacks = ArrayList<ViewCallback>() }
