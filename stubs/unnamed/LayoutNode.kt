/*
 * Stand-in for Compose UI's layout node and its measure, place and draw passes, which no registry
 * serves for Android here. A plain node tree: each node has a measure policy (box, row, column or
 * leaf), a modifier chain whose size, padding, clip, background, border, text, icon and input
 * elements it runs in order, and the children the composer hands it. Sizes are in dp and turned
 * into pixels with the density of the view that shows the tree.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.RectF

/** Minimum and maximum width and height in pixels; Int.MAX_VALUE is unbounded. */
class Constraints(@JvmField val minWidth: Int, @JvmField val maxWidth: Int, @JvmField val minHeight: Int, @JvmField val maxHeight: Int) {
    fun loose() = Constraints(0, maxWidth, 0, maxHeight)
    fun constrainWidth(width: Int) = width.coerceIn(minWidth, maxOf(minWidth, maxWidth))
    fun constrainHeight(height: Int) = height.coerceIn(minHeight, maxOf(minHeight, maxHeight))

    /** Unpacks constraints that [packed] packed into one long. */
    constructor(packed: Long) : this(unpackBound(packed, 48), unpackBound(packed, 32), unpackBound(packed, 16), unpackBound(packed, 0))

    /** The four bounds packed into one long, 16 bits each (min width, max width, min height, max height); 0xffff stands for INFINITY. */
    fun packed(): Long = packBound(minWidth, 48) or packBound(maxWidth, 32) or packBound(minHeight, 16) or packBound(maxHeight, 0)

    companion object {
        const val INFINITY = Int.MAX_VALUE
        fun fixed(width: Int, height: Int) = Constraints(width, width, height, height)
        private fun packBound(value: Int, shift: Int): Long = (if (value == INFINITY) 0xffffL else value.coerceIn(0, 0xfffe).toLong()) shl shift
        private fun unpackBound(packed: Long, shift: Int): Int = ((packed ushr shift) and 0xffffL).toInt().let { if (it == 0xffff) INFINITY else it }
    }
}

/** Measures a node's children, places them through [LayoutNode.place], and returns the node's size. */
interface MeasurePolicy {
    fun measure(node: LayoutNode, children: List<LayoutNode>, constraints: Constraints, density: Float): Long

    /**
     * The form the first-commit layout files call: measures the node of the coordinator [scope] over
     * its [measurables] within packed [constraints]. This policy places the children as it measures
     * them, so the result's placeChildren has nothing left to do.
     */
    fun measure(scope: MeasureContext, measurables: List<*>, constraints: Long): MeasureResult {
        val node = ((scope as? LookaheadNode)?.coordinator ?: scope as NodeCoordinator).layoutNode
        val size = measure(node, node.children, Constraints(constraints), scope.getDensity())
        return PlacedResult(unpackWidth(size), unpackHeight(size))
    }
}

/** Packs a width and a height in pixels into one long. */
fun packSize(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
fun unpackWidth(size: Long): Int = (size shr 32).toInt()
fun unpackHeight(size: Long): Int = size.toInt()

/** A modifier element that changes the constraints and size of what it wraps. */
abstract class LayoutElement : ModifierElement() {
    /**
     * Measures through [inner] and returns the element's own size; writes the inner box's offset
     * into [offset] (x, y).
     */
    abstract fun measure(constraints: Constraints, density: Float, offset: IntArray, inner: (Constraints) -> Long): Long
}

open class LayoutNode : LayoutNodeBase() {
    @JvmField var measurePolicy: MeasurePolicy = BoxLayouts.boxPolicy(Alignments.TopStart, false)
    @JvmField var modifier: Modifier2 = EmptyModifier.INSTANCE
    fun setModifier(value: Modifier2) { modifier = value }
    /** Takes an attach target's part in this node (Dispatcher kind 8); the attach targets here keep their own state. */
    fun attach(target: AttachTarget) {}
    @JvmField var compositionLocals: PersistentHashMap = PersistentHashMap.EMPTY
    @JvmField var compositeKeyHash = 0
    /** The node's id, unique while the app runs (Compose's semantics id). */
    @JvmField val layoutId = nextLayoutId.incrementAndGet()
    @JvmField var parent: LayoutNode? = null
    @JvmField val children = ArrayList<LayoutNode>()
    /** The view that shows the tree, set on the root. */
    @JvmField var owner: ComposeRootView? = null
    @JvmField var elements: List<ModifierElement> = emptyList()
    /** Position in the parent's content box in pixels; the size (width, height) is the placeable's. */
    @JvmField var x = 0
    @JvmField var y = 0
    /** Per modifier element: the box it applies to (left, top, right, bottom) in node pixels. */
    @JvmField var elementBounds = FloatArray(0)
    @JvmField var contentLeft = 0
    @JvmField var contentTop = 0

    fun setChildren(nodes: List<LayoutNode>) {
        if (nodes == children) return
        for (old in children) if (old.parent === this && old !in nodes) countChildRequests(old, -1)
        for (old in children) if (old.parent === this && old !in nodes) old.parent = null
        for (node in nodes) if (node.parent !== this) countChildRequests(node, 1)
        children.clear()
        children.addAll(nodes)
        nodes.forEach { it.parent = this }
        requestRemeasure()
    }

    /** What the node adds after the modifier it is given (an embedded view's holder draws itself through it). */
    @JvmField var coreModifier: Modifier2? = null

    fun applyModifier(value: Modifier2) {
        modifier = value
        val list = ArrayList<ModifierElement>()
        value.collectElements(list)
        coreModifier?.collectElements(list)
        elements = list
        requestRemeasure()
    }

    /** What the node tells its parent's layout: its weight in a row or column, if it has one. */
    fun parentData(): Any? = elements.firstOrNull { it is ElementConfig }

    fun applyMeasurePolicy(value: MeasurePolicy) {
        measurePolicy = value
        requestRemeasure()
    }

    fun root(): LayoutNode {
        var node = this
        while (true) node = node.parent ?: return node
    }

    /** Places a measured child at x, y of this node's content box. */
    fun place(child: LayoutNode, x: Int, y: Int) {
        child.nodes.outerCoordinator.draw(packSize(x, y), 0f, null)
    }

    fun measure(constraints: Constraints, density: Float): Long {
        layoutDelegate.state = LayoutPhase.Measuring
        for (child in children) child.layoutDelegate.lookaheadDelegate.placed = false
        val count = elements.size
        val sizes = LongArray(count + 1)
        val offsets = IntArray(2 * (count + 1))
        fun measureFrom(index: Int, c: Constraints): Long {
            val size = if (index == count) {
                // The inner coordinator (the first-commit InnerLayoutWrapper) runs the measure policy, then its result places the children.
                val result = nodes.inner.remeasure(c.packed()).measureResult!!
                layoutDelegate.lookaheadDelegate.layoutChildren()
                packSize(result.width, result.height)
            } else {
                val element = elements[index]
                if (element is LayoutElement) {
                    val offset = IntArray(2)
                    val result = element.measure(c, density, offset) { inner -> measureFrom(index + 1, inner) }
                    offsets[2 * (index + 1)] = offset[0]
                    offsets[2 * (index + 1) + 1] = offset[1]
                    result
                } else {
                    measureFrom(index + 1, c)
                }
            }
            sizes[index] = size
            return size
        }
        val size = measureFrom(0, constraints)
        width = constraints.constrainWidth(unpackWidth(size))
        height = constraints.constrainHeight(unpackHeight(size))
        val bounds = FloatArray(4 * (count + 1))
        var left = 0f
        var top = 0f
        for (i in 0..count) {
            left += offsets[2 * i]
            top += offsets[2 * i + 1]
            val w = if (i == 0) width else unpackWidth(sizes[i])
            val h = if (i == 0) height else unpackHeight(sizes[i])
            bounds[4 * i] = left
            bounds[4 * i + 1] = top
            bounds[4 * i + 2] = left + w
            bounds[4 * i + 3] = top + h
        }
        elementBounds = bounds
        contentLeft = bounds[4 * count].toInt()
        contentTop = bounds[4 * count + 1].toInt()
        nodes.outerCoordinator.measuredSize = packSize(width, height)
        nodes.outerCoordinator.size = nodes.outerCoordinator.measuredSize
        layoutDelegate.state = LayoutPhase.Idle
        layoutDelegate.setMeasureRequested(false)
        layoutDelegate.setLayoutRequested(false)
        return packSize(width, height)
    }

    fun boundsOf(index: Int) = RectF(elementBounds[4 * index], elementBounds[4 * index + 1], elementBounds[4 * index + 2], elementBounds[4 * index + 3])

    /** Left and top of this node in the root, in pixels. */
    fun positionInRoot(): IntArray {
        var left = 0
        var top = 0
        var node: LayoutNode? = this
        while (node != null) {
            left += node.x
            top += node.y
            val p = node.parent
            if (p != null) { left += p.contentLeft; top += p.contentTop }
            node = p
        }
        return intArrayOf(left, top)
    }

    /** The bounds of [node] in this root, in pixels ([clip] clipping to its ancestors is not needed here). */
    fun getBoundsInRoot(node: LayoutNode, clip: Boolean): FloatRect {
        val position = node.positionInRoot()
        return FloatRect(position[0].toFloat(), position[1].toFloat(), (position[0] + node.width).toFloat(), (position[1] + node.height).toFloat())
    }

    /** Set by a lazy list on an item it did not lay out (out of view): the item is neither placed, drawn, focused nor hit. */
    @JvmField var lazySkipped = false

    fun isFocusable(): Boolean = elements.any { it is InputElement && it.isEnabled() }

    fun inputElement(): InputElement? = elements.firstOrNull { it is InputElement } as InputElement?

    fun draw(canvas: Canvas, context: DrawContext) {
        val save = canvas.save()
        canvas.translate(x.toFloat(), y.toFloat())
        val focused = context.focusedNode === this
        val input = inputElement()
        if (input != null) {
            val scale = input.scaleFor(focused)
            if (scale != 1f) canvas.scale(scale, scale, width / 2f, height / 2f)
        }
        val contentColor = context.contentColor
        for ((i, element) in elements.withIndex()) element.drawBehind(canvas, boundsOf(i), context, focused)
        // A lazy list clips the items it lays out beyond its ends; the items it skipped are not drawn.
        val clips = elements.any { it is LazyListElement }
        val beforeClip = canvas.save()
        if (clips) canvas.clipRect(0f, 0f, width.toFloat(), height.toFloat())
        canvas.translate(contentLeft.toFloat(), contentTop.toFloat())
        for (child in children) if (!child.lazySkipped) child.draw(canvas, context)
        canvas.restoreToCount(beforeClip)
        for (i in elements.indices.reversed()) elements[i].drawOver(canvas, boundsOf(i), context, focused)
        context.contentColor = contentColor
        canvas.restoreToCount(save)
    }

    /** Visits this node and its descendants in drawing order. */
    fun forEachNode(visit: (LayoutNode) -> Unit) {
        visit(this)
        for (child in children) child.forEachNode(visit)
    }

    /** Visits this node and the descendants laid out, in drawing order: not those a lazy list skipped. */
    fun forEachPlacedNode(visit: (LayoutNode) -> Unit) {
        if (lazySkipped) return
        visit(this)
        for (child in children) child.forEachPlacedNode(visit)
    }


    // ---- the members the first-commit layout files call (LayoutPassState and the coordinators) ----

    /** The node's coordinators; this renderer's pass measures a node in one step, so there is one. */
    @JvmField val nodes = NodeChain(this)
    /** The node's measure and layout requests, and counts of the nodes under it with requests pending. */
    @JvmField val layoutDelegate = LayoutPassState(this)
    @JvmField val Q: LayoutPassState = layoutDelegate
    /** The root of the lookahead scope the node is in; this renderer runs no lookahead pass. */
    @JvmField var lookaheadRoot: LayoutNode? = null

    fun u(): LayoutNode? = parent

    /** The children as InnerLayoutWrapper walks them, in drawing order (this renderer has no z-index). */
    fun children(): NodeArray = NodeArray(children.size, children.toTypedArray())
    fun sortedChildren(): NodeArray = children()

    private var intrinsicsHolder: TypedHolder? = null
    /** The node's intrinsic-size policy, held in a TypedHolder (kind 28) as the coordinators read it. */
    fun intrinsicsScope(): TypedHolder = intrinsicsHolder ?: TypedHolder(this, ng1()).also { intrinsicsHolder = it }

    /** The children as the measure policies' measurables: each child's measure pass. */
    fun childMeasurables(): NodeListView<MeasurePass> = NodeListView(NodeArray(children.size, children.map<LayoutNode, Any?> { it.layoutDelegate.lookaheadDelegate }.toTypedArray()))
    fun measurables(): List<MeasurePass> = childMeasurables()

    /** The children as a node list over a NodeArray. */
    fun getChildren(): NodeListView<LayoutNode> = NodeListView(children())

    /** Whether the node is in a tree that a view shows. */
    fun isAttached(): Boolean = root().owner != null

    /** Whether the node's parent placed it in the last pass (the root always counts as placed). */
    fun isPlaced(): Boolean = isAttached() && (parent == null || layoutDelegate.lookaheadDelegate.placed)

    /** Whether a measure of the node was asked for and has not run yet. */
    fun isMeasurePending(): Boolean = layoutDelegate.measureRequested

    /** Marks the node for measuring and asks its view for a new layout pass. */
    fun requestRemeasure() {
        layoutDelegate.setMeasureRequested(true)
        root().owner?.requestRelayout()
    }

    /** Marks the node for a lookahead measure (when it is in a lookahead scope) and asks for a new layout pass. */
    fun requestLookaheadRemeasure() {
        if (lookaheadRoot != null) layoutDelegate.setLookaheadMeasureRequested(true)
        requestRemeasure()
    }

    /** Keeps the parent's pending count right as [child] joins (+1) or leaves (-1) this node. */
    private fun countChildRequests(child: LayoutNode, change: Int) {
        if (child.layoutDelegate.measureCount > 0) layoutDelegate.changeMeasureCount(layoutDelegate.measureCount + change)
        if (child.layoutDelegate.inLayoutCount > 0) layoutDelegate.changeChildLayoutCount(layoutDelegate.inLayoutCount + change)
    }

    /**
     * An embedded view's steps (ViewAttachAction, see AndroidViewHolder): [onAttach] runs with the
     * owner once the node is in a tree a view shows, [onPositioned] with the node's coordinator after
     * each layout pass. [needsRemeasure] is set when the embedded view was laid out again; this
     * renderer measures the whole tree in each pass, so nothing more is asked.
     */
    @JvmField var onAttach: Invokable? = null
    @JvmField var onPositioned: Invokable? = null
    @JvmField var needsRemeasure = false
    internal var attachedTo: ComposeRootView? = null

    /** Runs the node's attach step the first time it is laid out in [owner]'s tree, then its positioned step. */
    fun dispatchPositioned(owner: ComposeRootView) {
        if (onAttach == null && onPositioned == null) return
        if (attachedTo !== owner) {
            attachedTo = owner
            onAttach?.invoke(owner)
        }
        onPositioned?.invoke(nodes.outerCoordinator)
    }

    /** Asks for the node to be drawn again. */
    fun markDirty() {
        root().owner?.invalidate()
    }

    /** Marks the node for a lookahead measure; [force] is not needed here. */
    fun invalidateLookaheadMeasure(force: Boolean) = requestLookaheadRemeasure()

    /** Asks for the node to be placed again; this renderer places the tree in its layout pass. */
    fun invalidateLookaheadLayout(force: Boolean) {
        root().owner?.requestRelayout()
    }

    companion object {
        private val nextLayoutId = java.util.concurrent.atomic.AtomicInteger()

        /** The factory the screens pass to createNode. */
        @JvmField val Constructor: NodeFactory = LayoutNodeBase.c0

        /** Requests a remeasure of [node]; the flags and mask of the library's call are not needed here. */
        @JvmStatic fun W(node: LayoutNode, force: Boolean, mask: Int) = node.requestRemeasure()

        /** Requests a lookahead remeasure of [node]. */
        @JvmStatic fun U(node: LayoutNode, force: Boolean, mask: Int) = node.requestLookaheadRemeasure()

        /** W and U under their long names. */
        @JvmStatic fun requestRemeasure(node: LayoutNode, force: Boolean, mask: Int) = W(node, force, mask)
        @JvmStatic fun requestLookaheadRemeasure(node: LayoutNode, force: Boolean, mask: Int) = U(node, force, mask)

        /** Requests a remeasure of [node], as W does. */
        @JvmStatic @JvmName("invalidateMeasure\$default") fun invalidateMeasureDefault(node: LayoutNode, force: Boolean, mask: Int) = node.requestRemeasure()

        /** Asks for [node] to be placed again. */
        @JvmStatic @JvmName("invalidateLayout\$default") fun invalidateLayoutDefault(node: LayoutNode, force: Boolean, mask: Int) {
            node.root().owner?.requestRelayout()
        }
    }
}

/** Creates layout nodes for the composer's createNode. */
open class NodeFactory : Function0<LayoutNode> {
    override fun invoke(): LayoutNode = LayoutNode()
}

/** What the draw pass hands down: the focused node, the colour text inherits, the density and the layout direction. */
class DrawContext(@JvmField val density: Float, @JvmField val focusedNode: LayoutNode?) {
    /** The direction the tree is laid out in. */
    @JvmField var layoutDirection = LayoutDirection.Ltr
    /** The layer state a layer's draw (Dispatcher kinds 20 and 21) clips and draws through. */
    @JvmField var layerState: DrawState? = null
    fun drawState(): DrawState = layerState!!
    @JvmField var contentColor: Int = 0xFFFFFFFF.toInt()
}
