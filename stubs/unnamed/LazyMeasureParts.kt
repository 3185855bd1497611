/*
 * Stand-ins for Compose foundation's lazy list, which no registry serves for Android here, built
 * around the first-commit LazyGridMeasure (the lazy list's measured-item provider) and
 * LazyMeasureAdapter (its scroll semantics): ScrollableListState (LazyListState; n81 its short
 * name) with its scroll position, layout info and scroll to an item (ScrollToItemBlock, under a
 * LockoutInput priority); d81 the item provider (keys and content types), j71 the lazy measure
 * scope (measuring item i's node), j81 a measured item, pl a vertical alignment, PlayerFlows the
 * item animator (no animations here), hz the constraints factory. LazyListPolicy is the list's
 * measure policy: it measures, from the first visible item on, only the items the viewport shows
 * and one beyond each end (so the D-pad can reach the next one), places them, and leaves the rest
 * unmeasured and unplaced (LayoutNode.lazySkipped); ComposeRootView brings a focused item into view
 * through LazyMeasureAdapter.measure, which scrolls to it. A drag moves the list through
 * ScrollPositionJob (zf2's logic scrolls by an offset). The whole list is still composed. Also the
 * scroll-capture pieces ScrollCaptureProvider names (ScrollNode, NodeSelector, CompositeComparator,
 * Traversal, MethodReference, CaptureScope, ScrollCaptureHandler, FloatRect).
 */
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureCallback
import android.view.ScrollCaptureSession
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.roundToInt

/** A lazy list's layout as its state last measured it: axis, viewport size (width high, height low), its start and end, the items in view. */
class ListLayoutInfo(
    @JvmField val orientation: cu1, private val size: Long, @JvmField val viewportStartOffset: Int, @JvmField val viewportEndOffset: Int,
    @JvmField val totalItemsCount: Int, @JvmField val visibleItems: List<j81>,
) {
    fun viewportSize(): Long = size
}

/** Where a lazy list is scrolled to: its first visible item and how far that item is scrolled off (offset). */
class ScrollPosition(index: Int, offset: Int) {
    @JvmField val index = MutableIntHolder(index)
    @JvmField val offset = MutableIntHolder(offset)
}

/** The priority a scroll runs at. */
enum class LockoutInput { Default, UserInput, PreventUserInput }

/** What LazyListState's companion holds: its saver; nothing is saved across activities here. */
class ListStateCompanion

/**
 * A lazy list's state (LazyListState): where it is scrolled to, its layout as last measured, and
 * scrolls. It is a zf2 too: its logic scrolls it by an offset (a drag's, through ScrollPositionJob).
 */
open class ScrollableListState(firstVisibleIndex: Int, firstVisibleOffset: Int) : zf2 {
    @JvmField val scrollPosition = ScrollPosition(firstVisibleIndex, firstVisibleOffset)
    /** Its item animator. */
    @JvmField val m = PlayerFlows()
    private val layout = mutableStateOf(ListLayoutInfo(cu1.Vertical, 0L, 0, 0, 0, emptyList()))
    @JvmField var canScrollForwardValue = false
    @JvmField var canScrollBackwardValue = false
    /** Pixels a drag asked to scroll by that the next measure takes in. */
    @JvmField var pendingScroll = 0f
    /** Asks for the list to be measured again (its node's remeasure). */
    @JvmField var remeasure: (() -> Unit)? = null

    fun layoutInfo(): ListLayoutInfo = layout.value
    internal fun setLayoutInfo(info: ListLayoutInfo) { layout.value = info }
    fun firstVisibleIndex(): Int = scrollPosition.index.value
    fun canScrollForward(): Boolean = canScrollForwardValue

    /** Scrolls so that item [index] is the first visible, [offset] pixels into it. */
    fun scrollToItem(index: Int, offset: Int) {
        scrollPosition.index.value = maxOf(0, index)
        scrollPosition.offset.value = maxOf(0, offset)
        pendingScroll = 0f
        remeasure?.invoke()
    }

    /** Runs [block] (a scroll, such as ScrollToItemBlock) at [priority]. */
    fun scroll(priority: LockoutInput, block: Function2<Any?, Any?, Any?>, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return block.invoke(this, continuation as Continuation<Any?>)
    }

    /** Scrolls by [pixels] along the list's axis at the next measure. */
    fun scrollBy(pixels: Float) {
        pendingScroll += pixels
        remeasure?.invoke()
    }

    override val a0: zf2.Logic = object : zf2.Logic {
        override fun c(velocity: Long, fling: Boolean, continuation: i00): Any? = Unit
        override fun scrollBy(offset: Long, continuation: i00): Any? {
            val vertical = layoutInfo().orientation == cu1.Vertical
            scrollBy(-(if (vertical) PointerPositions.y(offset) else PointerPositions.x(offset)))
            return Unit
        }
    }

    companion object {
        @JvmField val COMPANION = ListStateCompanion()
    }
}

/** Kind 0: scrolls [state] to item [index] (LazyListState.scrollToItem's block). */
class ScrollToItemBlock(@JvmField val state: ScrollableListState, @JvmField val index: Int, completion: Continuation<*>?, @JvmField val kind: Byte) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        state.scrollToItem(index, 0)
        return Unit
    }
}

/** A lazy list's items: their keys (b(index)) and content types (b.k(index)). */
@Suppress("ClassName")
class d81(private val keys: List<Any?>) {
    @JvmField val b = ItemIntervals(keys.size)
    fun b(index: Int): Any? = keys[index] ?: LazyItemKey(index)
}

/** The key an item without one has: its index. */
data class LazyItemKey(@JvmField val index: Int)

/** A lazy list's item intervals: every item here is of one content type. */
class ItemIntervals(@JvmField val count: Int) {
    fun k(index: Int): Any? = null
}

/** The lazy measure scope: k the measure scope (its layout direction), and measure, which measures item i's node. */
@Suppress("ClassName")
class j71(@JvmField val node: LayoutNode, @JvmField val k: LayoutDirectionOwner, private val density: Float) {
    fun measure(index: Int, constraints: Long): List<LayoutNode> {
        val child = node.children[index]
        child.measure(Constraints(constraints), density)
        return listOf(child)
    }
}

/** A vertical alignment (a row's items across it). */
@Suppress("ClassName")
class pl(@JvmField val alignment: Alignment)

/** A lazy list's item animator; this renderer animates no items. */
class PlayerFlows

/** Compose's Constraints(minWidth, maxWidth, minHeight, maxHeight), packed, mask saying which were left at their defaults. */
@Suppress("ClassName")
object hz {
    @JvmStatic fun b(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long = gz.pack(minWidth, maxWidth, minHeight, maxHeight)
}

/**
 * One measured item of a lazy list: its index, its node (placeables), whether the list is
 * vertical, how it is aligned across, the spacing after it, its key and content type; its size
 * along the list, and across it.
 */
@Suppress("ClassName")
class j81(
    @JvmField val index: Int, @JvmField val placeables: List<*>, @JvmField val isVertical: Boolean, @JvmField val horizontalAlignment: HorizontalBias,
    @JvmField val verticalAlignment: pl, @JvmField val layoutDirection: LayoutDirection, @JvmField val beforeContentPadding: Int,
    @JvmField val afterContentPadding: Int, @JvmField val spacing: Int, @JvmField val visualOffset: Long, @JvmField val key: Any?,
    @JvmField val contentType: Any?, @JvmField val animator: PlayerFlows, @JvmField val constraints: Long,
) {
    @JvmField val mainAxisSize: Int = placeables.sumOf { val node = it as LayoutNode; if (isVertical) node.height else node.width }
    @JvmField val crossAxisSize: Int = placeables.maxOfOrNull { val node = it as LayoutNode; if (isVertical) node.width else node.height } ?: 0
    @JvmField val mainAxisSizeWithSpacings: Int = mainAxisSize + spacing
    @JvmField var offset = 0

    /** Places the item's nodes in [parent] at [offset] along the list, aligned across [crossSpace] from [crossStart]. */
    fun place(parent: LayoutNode, offset: Int, crossStart: Int, crossSpace: Int) {
        this.offset = offset
        var main = offset
        for (placeable in placeables) {
            val node = placeable as LayoutNode
            if (isVertical) {
                parent.place(node, crossStart + horizontalAlignment.resolveOffset(node.width, crossSpace, layoutDirection), main)
                main += node.height
            } else {
                parent.place(node, main, crossStart + verticalAlignment.alignment.alignVertically(node.height, crossSpace))
                main += node.width
            }
        }
    }
}

/**
 * A lazy list's measure policy: from the first visible item (scrolled by the state's offset and any
 * pending drag) it measures the items through a LazyGridMeasure until the viewport is filled, plus
 * one item beyond each end, and places them inside the content padding; it scrolls back when the
 * last item ends before the viewport does. The other items are neither measured nor placed. When
 * the list's axis is unbounded it measures and places every item.
 */
class LazyListPolicy(
    @JvmField val state: n81, @JvmField val vertical: Boolean, @JvmField val arrangement: Arrangement, @JvmField val crossAlignment: Alignment,
    @JvmField val padding: Insets, private val keys: List<Any?>,
) : MeasurePolicy {
    override fun measure(node: LayoutNode, children: List<LayoutNode>, constraints: Constraints, density: Float): Long {
        state.remeasure = { node.requestRemeasure() }
        val before = ((if (vertical) padding.top else padding.start) * density).roundToInt()
        val after = ((if (vertical) padding.bottom else padding.end) * density).roundToInt()
        val crossBefore = ((if (vertical) padding.start else padding.top) * density).roundToInt()
        val crossAfter = ((if (vertical) padding.end else padding.bottom) * density).roundToInt()
        val gap = (arrangement.spacing * density).roundToInt()
        val mainMax = if (vertical) constraints.maxHeight else constraints.maxWidth
        val crossMax = if (vertical) constraints.maxWidth else constraints.maxHeight
        val crossSpace = if (crossMax == Constraints.INFINITY) Constraints.INFINITY else maxOf(0, crossMax - crossBefore - crossAfter)
        val count = children.size
        val childConstraints = if (vertical) Constraints(0, crossSpace, 0, Constraints.INFINITY) else Constraints(0, Constraints.INFINITY, 0, crossSpace)
        val direction = object : LayoutDirectionOwner { override fun getLayoutDirection() = node.nodes.inner.getLayoutDirection() }
        val provider = LazyGridMeasure(childConstraints.packed(), vertical, d81(List(count) { keys.getOrNull(it) }), j71(node, direction, density), count, gap,
            HorizontalBias(crossAlignment.horizontalBias), pl(crossAlignment), before, after, 0L, state)
        val measured = HashMap<Int, j81>()
        fun item(index: Int): j81 = measured.getOrPut(index) { provider.measureItem(index, provider.constraintsMax) }

        val whole = mainMax == Constraints.INFINITY
        var first = if (whole || count == 0) 0 else state.scrollPosition.index.value.coerceIn(0, count - 1)
        var offset = if (whole) 0 else state.scrollPosition.offset.value + state.pendingScroll.roundToInt()
        state.pendingScroll = 0f
        // A negative offset scrolls back through the items before the first.
        while (offset < 0 && first > 0) { first--; offset += item(first).mainAxisSizeWithSpacings }
        if (offset < 0 || count == 0) offset = 0
        while (first < count - 1 && offset >= item(first).mainAxisSizeWithSpacings) { offset -= item(first).mainAxisSizeWithSpacings; first++ }
        val viewportEnd = if (whole) Int.MAX_VALUE else mainMax - after
        // The items from the first that fill the viewport; then back up when the last one ends before it.
        var shown = ArrayList<Int>()
        fun fill() {
            shown = ArrayList()
            var position = before - offset
            var index = first
            while (index < count && (position < viewportEnd || whole)) {
                shown.add(index)
                position += item(index).mainAxisSizeWithSpacings
                index++
            }
        }
        fill()
        if (!whole && shown.isNotEmpty() && shown.last() == count - 1) {
            val end = before - offset + shown.sumOf { item(it).mainAxisSizeWithSpacings } - gap
            var room = viewportEnd - end
            if (room > 0 && (first > 0 || offset > 0)) {
                while (room > 0 && (first > 0 || offset > 0)) {
                    if (offset >= room) { offset -= room; room = 0 } else {
                        room -= offset
                        if (first == 0) { offset = 0; break }
                        first--
                        offset = item(first).mainAxisSizeWithSpacings
                    }
                }
                fill()
            }
        }
        state.scrollPosition.index.value = first
        state.scrollPosition.offset.value = offset
        // One item beyond each end, so that the D-pad can move to it.
        val placed = ArrayList(shown)
        if (!whole) {
            if (first > 0) placed.add(0, first - 1)
            if (shown.isNotEmpty() && shown.last() < count - 1) placed.add(shown.last() + 1)
        }
        var cross = 0
        for (index in placed) cross = maxOf(cross, item(index).crossAxisSize)
        val crossSize = (if (vertical) constraints.constrainWidth(cross + crossBefore + crossAfter) else constraints.constrainHeight(cross + crossBefore + crossAfter))
        val contentSpace = maxOf(0, crossSize - crossBefore - crossAfter)
        var position = before - offset
        if (placed.isNotEmpty() && placed.first() < first) position -= item(placed.first()).mainAxisSizeWithSpacings
        val visible = ArrayList<j81>()
        for (index in placed) {
            val measuredItem = item(index)
            measuredItem.place(node, position, crossBefore, contentSpace)
            if (index in shown) visible.add(measuredItem)
            position += measuredItem.mainAxisSizeWithSpacings
        }
        for ((index, child) in children.withIndex()) child.lazySkipped = index !in placed
        val contentEnd = before - offset + shown.sumOf { item(it).mainAxisSizeWithSpacings } - (if (shown.isEmpty()) 0 else gap) + after
        val main = if (whole) constraints.constrainHeightOrWidth(vertical, contentEnd) else mainMax
        state.canScrollForwardValue = !whole && (shown.lastOrNull() ?: -1) < count - 1 || contentEnd > main
        state.canScrollBackwardValue = !whole && (first > 0 || offset > 0)
        val viewportSize = if (vertical) packSize(crossSize, main) else packSize(main, crossSize)
        state.setLayoutInfo(ListLayoutInfo(if (vertical) cu1.Vertical else cu1.Horizontal, viewportSize, -before, main - before, count, visible))
        return if (vertical) packSize(crossSize, main) else packSize(main, crossSize)
    }

    private fun Constraints.constrainHeightOrWidth(vertical: Boolean, size: Int) = if (vertical) constrainHeight(size) else constrainWidth(size)

    override fun equals(other: Any?) = other is LazyListPolicy && other.state === state && other.vertical == vertical &&
        other.arrangement.spacing == arrangement.spacing && other.crossAlignment === crossAlignment && other.padding.start == padding.start && other.padding.top == padding.top &&
        other.padding.end == padding.end && other.padding.bottom == padding.bottom && other.keys == keys
    override fun hashCode() = System.identityHashCode(state)
}

/** The lazy list's composition: each item in a box of its own, so that item i is the list node's child i, under a LazyListPolicy over the remembered state. */
object LazyListLayout {
    @JvmStatic fun list(composer: Composer, key: Int, vertical: Boolean, modifier: Modifier2, arrangement: Arrangement, crossAlignment: Alignment,
        padding: Insets, items: ListItems) {
        composer.startReplaceGroup(key)
        var stored = composer.rememberedValue()
        if (stored === EmptyMarkers.EMPTY) {
            stored = n81(0, 0)
            composer.updateRememberedValue(stored)
        }
        val state = stored as n81
        Nodes.startLayout(composer, LazyListPolicy(state, vertical, arrangement, crossAlignment, padding, ArrayList(items.keys)),
            modifier.then(LazyListElement(state)))
        for (i in items.contents.indices) {
            composer.startMovableGroup(key + 1, items.keys[i] ?: i)
            Nodes.startLayout(composer, BoxLayouts.boxPolicy(Alignments.TopStart, false), EmptyModifier.INSTANCE)
            items.contents[i].invoke(items, composer, 0)
            composer.endGroup(true)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        composer.endGroup(false)
    }
}

/** Marks a lazy list's node: its state, which ComposeRootView scrolls to a focused item and a drag scrolls; the node clips what it lays out beyond its ends. */
class LazyListElement(@JvmField val state: n81) : ModifierElement() {
    override fun equals(other: Any?) = other is LazyListElement && other.state === state
    override fun hashCode() = System.identityHashCode(state)
}

/** Runs a suspending call that does not suspend here (a scroll), to its end. */
object Blocking {
    @JvmStatic fun run(call: (Continuation<Any?>) -> Any?) {
        call(Continuation(EmptyCoroutineContext) { it.getOrThrow() })
    }
}

// ---- scroll capture ----

/** A scrollable node scroll capture can take: the scrolling it hands the capture to (handle), its viewport in the window, the node, and its depth. */
class ScrollNode(@JvmField val handle: ScrollableListState, @JvmField val viewportBounds: IntBounds, @JvmField val measurable: LayoutNode, @JvmField val depth: Int)

/** Reads a value of a ScrollNode to sort by. */
interface Selector {
    fun select(node: ScrollNode): Comparable<*>
}

/** Kind 3 a node's depth, kind 4 its viewport's height. */
class NodeSelector(@JvmField val kind: Byte) : Selector {
    override fun select(node: ScrollNode): Comparable<*> = if (kind.toInt() == 3) node.depth else node.viewportBounds.bottom - node.viewportBounds.top
}

/** Kind 0: compares by each selector in turn (compareBy). */
class CompositeComparator(@JvmField val selectors: Array<Selector>, @JvmField val kind: Byte) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int {
        for (selector in selectors) {
            val result = (selector.select(a as ScrollNode) as Comparable<Any>).compareTo(selector.select(b as ScrollNode))
            if (result != 0) return result
        }
        return 0
    }
}

/** A Kotlin function reference (FunctionReferenceImpl): calls [name] on [receiver] with the argument; only NodeArray.add is referred to. */
class MethodReference(
    @JvmField val arity: Int, @JvmField val receiver: Any?, @JvmField val owner: Class<*>, @JvmField val name: String, @JvmField val signature: String,
    @JvmField val flags: Int, @JvmField val kind: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        (receiver as NodeArray).add(argument)
        return true
    }
}

object Traversal {
    /** Hands [visit] each lazy list under [root] that can scroll, as a ScrollNode at its depth, from [depth]. */
    @JvmStatic fun forEach(root: LayoutNode, depth: Int, visit: Function1<Any?, Any?>) {
        fun walk(node: LayoutNode, level: Int) {
            if (node.lazySkipped) return
            val list = node.elements.firstOrNull { it is LazyListElement } as LazyListElement?
            if (list != null && (list.state.canScrollForward() || list.state.canScrollBackwardValue)) {
                val position = node.positionInRoot()
                visit.invoke(ScrollNode(list.state, IntBounds(position[0], position[1], position[0] + node.width, position[1] + node.height), node, level))
            }
            for (child in node.children) walk(child, level + 1)
        }
        walk(root, depth)
    }
}

/** A float rectangle (Compose's Rect) in the root's space. */
open class FloatRect(left: Float, top: Float, right: Float, bottom: Float) : Bounds(left, top, right, bottom)

/** The root's coordinates as scroll capture maps a node's bounds through them. */
class CaptureScope(@JvmField val root: LayoutCoords)

/**
 * The capture's callback (ComposeScrollCaptureCallback): reports the viewport as the scroll
 * bounds, and captures by drawing the window; while it runs the provider is busy.
 */
class ScrollCaptureHandler(
    @JvmField val scroll: ScrollableListState, @JvmField val viewport: IntBounds, @JvmField val scope: CaptureScope,
    @JvmField val provider: ScrollCaptureProvider, @JvmField val owner: ComposeOwner,
) : ScrollCaptureCallback {
    override fun onScrollCaptureSearch(signal: android.os.CancellationSignal, onReady: Consumer<Rect>) {
        onReady.accept(Rect(0, 0, viewport.right - viewport.left, viewport.bottom - viewport.top))
    }

    override fun onScrollCaptureStart(session: ScrollCaptureSession, signal: android.os.CancellationSignal, onReady: Runnable) {
        provider.busy.setValue(true)
        onReady.run()
    }

    override fun onScrollCaptureImageRequest(session: ScrollCaptureSession, signal: android.os.CancellationSignal, captureArea: Rect, onComplete: Consumer<Rect>) {
        val surface = session.surface
        val canvas = surface.lockHardwareCanvas()
        try {
            canvas.translate(-viewport.left.toFloat() - captureArea.left, -viewport.top.toFloat() - captureArea.top)
            owner.draw(canvas)
        } finally {
            surface.unlockCanvasAndPost(canvas)
        }
        onComplete.accept(captureArea)
    }

    override fun onScrollCaptureEnd(onReady: Runnable) {
        provider.busy.setValue(false)
        onReady.run()
    }
}
