/*
 * Stand-ins for the Compose pieces the first-commit LayoutCallbackAction's kinds work with, which
 * no registry serves for Android here. Kind 0 (a derived state's dependencies): DerivedValue,
 * ObjectIntTable (an object-to-int map), SnapshotStateObject. Kind 1 (a single-line text field
 * scrolled to its cursor): TextScrollContext, its scroller TextScroller, MappedText (the transformed
 * text's offset mapping), LayoutResultHolder (a text layout result proxy), ScrollerGeometry (the
 * cursor's rectangle in the scroller, a BoundsRect), ScrollAxis and LayoutDirectionKind (the
 * orientation and direction values under those names), LayoutDirectionOwner and MeasureScopeNode
 * (a measure scope, which every MeasureContext is). Kind 2: BoundsTracker, TrackedEntry, EntryGroup.
 * Kind 3 (a row's placing, which the renderer's row runs): PlaceableItem (what a layout places: the
 * renderer's layout nodes are), ItemPlacer (the placement scope) and ArrangedLayout (the row policy).
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** A derived state, as its calculation's read observer compares what is read with it. */
interface DerivedValue

/** Compose's snapshot state object, as a derived state records the ones it reads (StateObject is one). */
interface SnapshotStateObject

/** An object-to-int map in two arrays: [findIndex] the slot of a key (below 0 when absent), [values] the ints, [put] sets one. */
class ObjectIntTable {
    private val keys = ArrayList<Any?>()
    @JvmField var values = IntArray(0)

    fun findIndex(key: Any?): Int = keys.indexOf(key)

    fun put(value: Int, key: Any?) {
        val index = findIndex(key)
        if (index >= 0) {
            values[index] = value
            return
        }
        keys.add(key)
        values = values.copyOf(keys.size)
        values[keys.size - 1] = value
    }
}

/** What has a layout direction. */
interface LayoutDirectionOwner {
    fun getLayoutDirection(): LayoutDirection
}

/** A measure scope, as the files name one they read the layout direction from. */
interface MeasureScopeNode : LayoutDirectionOwner

/** Compose's Orientation (cu1) values under the name a text field's scroller is told its axis by. */
object ScrollAxis {
    @JvmField val Horizontal = cu1.Horizontal
    @JvmField val Vertical = cu1.Vertical
}

/** The layout direction values under the name kind 1 compares with. */
object LayoutDirectionKind {
    @JvmField val Rtl = LayoutDirection.Rtl
    @JvmField val Ltr = LayoutDirection.Ltr
}

/** A rectangle in pixels (Compose's geometry Rect) as a scroller's cursor is given. */
open class BoundsRect(left: Float, top: Float, right: Float, bottom: Float) : Rect(left, top, right, bottom)

/** A text's visual transformation: how offsets in the text map into the shown text. */
class MappedText(@JvmField val offsetMapping: LayoutInfo)

/** A text layout result proxy, with the layout result under the name kind 1 reads. */
open class LayoutResultHolder(result: mz2) : TextLayoutProxy(result) {
    @JvmField val layout: mz2 = result
}

/**
 * A text field's scroll position along one axis (TextFieldScrollerPosition): [offset] in pixels,
 * kept within what the text is longer than its field, and moved so that the cursor stays in view.
 */
class TextScroller {
    @JvmField val offset: MutableFloatState = mutableFloatStateOf(0f)
    private var maximum = 0f
    private var previousCursor: BoundsRect? = null

    fun update(axis: cu1, cursor: BoundsRect, containerSize: Int, textFieldSize: Int) {
        val difference = (textFieldSize - containerSize).toFloat()
        maximum = difference
        val previous = previousCursor
        if (previous == null || cursor.left != previous.left || cursor.top != previous.top) {
            val vertical = axis == cu1.Vertical
            val start = if (vertical) cursor.top else cursor.left
            val end = if (vertical) cursor.bottom else cursor.right
            val visibleStart = offset.floatValue
            val visibleEnd = visibleStart + containerSize
            offset.floatValue += when {
                end > visibleEnd -> end - visibleEnd
                start < visibleStart && end - start <= containerSize -> start - visibleStart
                else -> 0f
            }
            previousCursor = cursor
        }
        offset.floatValue = offset.floatValue.coerceIn(0f, maxOf(0f, difference))
    }
}

/** A horizontally scrolled text field's layout: the cursor, the scroller, the transformed text and the latest text layout. */
class TextScrollContext(
    @JvmField val scroller: TextScroller,
    @JvmField val cursorOffset: Int,
    @JvmField val mappedText: MappedText,
    @JvmField val layoutResult: StateHolder,
)

object ScrollerGeometry {
    /**
     * The cursor's rectangle in a field [width] pixels wide: the layout's cursor at [cursorOffset]
     * (mapped into the shown text), 2 dp thick, mirrored right to left.
     */
    @JvmStatic fun cursorRectInScroller(scope: PlacementScope, cursorOffset: Int, text: MappedText, layout: mz2?, rtl: Boolean, width: Int): BoundsRect {
        val cursor = layout?.boundsAt(text.offsetMapping.indexAt(cursorOffset)) ?: Rect(0f, 0f, 0f, 0f)
        val thickness = Math.round(2f * scope.parent.nodes.inner.getDensity()).toFloat()
        val left = if (rtl) width - cursor.left - thickness else cursor.left
        val right = if (rtl) width - cursor.left else cursor.left + thickness
        return BoundsRect(left, cursor.top, right, cursor.bottom)
    }
}

/**
 * The left and right bounds of each slot of a config, as they are reported, ready once every slot
 * has them: kind 2's target (told of an entry, its group's entries, an index and a value, which the
 * slot at the index takes on both sides) and what GestureNodeDelegate adapts (update: a source's
 * bounds at a position for a target's slot). [factory] makes the arrays.
 */
open class BoundsTracker(@JvmField val config: TrackerConfig, factory: SharedLambda) {
    @JvmField val leftBounds = factory.invoke(config.count) as IntArray
    @JvmField val rightBounds = factory.invoke(config.count) as IntArray
    private val known = BooleanArray(config.count)

    open fun handle(entry: TrackedEntry, entries: Any?, index: Int, value: Int) {
        leftBounds[index] = value
        rightBounds[index] = value
        known[index] = true
    }

    fun update(params: SharedHolder, position: Float) {
        val slot = (params.first as BoundsTarget).slot
        val source = params.second as BoundsSource
        leftBounds[slot] = source.leftAt(position)
        rightBounds[slot] = source.rightAt(position)
        known[slot] = true
    }

    fun isReady(): Boolean = known.all { it }

    fun reset() {
        leftBounds.fill(0)
        rightBounds.fill(0)
        known.fill(false)
    }
}

/** How many slots a BoundsTracker keeps. */
class TrackerConfig(@JvmField val count: Int)

/** Kind 12: an int array of the size it is handed. */
class SharedLambda(@JvmField val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(size: Any?): Any? = IntArray(size as Int)
}

/** Kind 3: two values handed on together (first and second); the flag is not read. */
class SharedHolder(@JvmField val kind: Byte, @JvmField val flag: Boolean) {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
}

/** What reports bounds at a position. */
interface BoundsSource {
    fun leftAt(position: Float): Int
    fun rightAt(position: Float): Int
}

/** The slot a source's bounds go to. */
interface BoundsTarget {
    val slot: Int
}

/** What gives a slot's bounds, whether all are known, and resets them. */
interface BoundsProvider {
    fun getLeftBounds(): IntArray
    fun getRightBounds(): IntArray
    fun isReady(): Boolean
    fun release()
    fun reset()
}

interface TrackedEntry

class EntryGroup(@JvmField val entries: Any?)

/** What a layout places: a measured width and height in pixels. The renderer's layout nodes are placeables. */
open class PlaceableItem {
    @JvmField var width = 0
    @JvmField var height = 0
    fun measuredWidth(): Int = width
}

/** The placement scope under the name the files cast to. */
open class ItemPlacer(parent: LayoutNode) : PlacementScope(parent)

/** A row's measure policy: it lines its children up along x and aligns them across with [crossAlignment]. */
open class ArrangedLayout(arrangement: Arrangement, alignment: Alignment) : LinearPolicy(true, arrangement, alignment)
