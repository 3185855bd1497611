/*
 * Stand-in for the parts of Compose UI's layout node that the first-commit layout files
 * (LayoutPassState and the coordinators) reach through the node, which no registry serves for
 * Android here: the layout phase, the node's coordinator chain, its measure and lookahead pass
 * delegates, the coordinator base that InnerLayoutWrapper builds on, and the owner's snapshot
 * observer that runs an observed measure. This renderer measures a node's modifiers in one step
 * with no layers and no lookahead pass, so a node has one coordinator, the first-commit
 * InnerLayoutWrapper, which runs the measure policy and places the node, and no lookahead delegate.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateObserver

/** What a layout node is doing now; its layout delegate keeps it in `state`. */
enum class LayoutPhase { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }

/**
 * A node's coordinators from the outside in; this renderer's node has one, both outer and inner: the
 * first-commit InnerLayoutWrapper. Its modifier nodes run from head to tail; the modifiers are kept
 * as elements here, so the chain holds the coordinator's tail node alone.
 */
class NodeChain(layoutNode: LayoutNode) {
    @JvmField val outerCoordinator: NodeCoordinator = InnerLayoutWrapper(layoutNode)
    @JvmField val inner: NodeCoordinator = outerCoordinator
    @JvmField val tail: TailNode = inner.getMeasureDelegate()
    @JvmField val head: ModifierNode = tail
}

/**
 * A layout node's coordinator: what InnerLayoutWrapper builds on. It keeps the constraints and the
 * result of its last measure, places the node, and answers the pointer and touch-target questions
 * of hit testing from the node's size.
 */
abstract class NodeCoordinator(@JvmField val layoutNode: LayoutNode) : MeasureContext, Coordinates {
    /** The drawing layer this coordinator draws into; this renderer draws straight onto the view's canvas. */
    @JvmField var layer: Any? = null
    /** Set while a lookahead pass places children only to read their alignment lines. */
    @JvmField var isShallowPlacing = false
    /** Set while the children are laid out only to read their alignment lines. */
    @JvmField var placingForAlignment = false
    /** The packed constraints of the last measure, and what the measure policy returned. */
    @JvmField var measuredConstraints = 0L
    @JvmField var measureResult: MeasureResult? = null
    /** Width and height of the last measure in pixels, within its constraints, and both packed. */
    @JvmField var measuredWidth = 0
    @JvmField var measuredHeight = 0
    /** The node's size after its last measure, width and height packed (as measured and as laid out; the same here). */
    @JvmField var measuredSize = 0L
    @JvmField var size = 0L
    /** How far the node is drawn from where it is placed, x and y packed (LayoutAction reads it as zIndex); none here. */
    @JvmField var zIndex = 0L

    abstract fun minIntrinsicWidth(height: Int): Int
    abstract fun maxIntrinsicWidth(height: Int): Int
    abstract fun minIntrinsicHeight(width: Int): Int
    abstract fun maxIntrinsicHeight(width: Int): Int
    abstract fun ensureIntrinsicsDelegate()
    /** The lookahead side of this coordinator, set only in a lookahead scope. */
    abstract fun getIntrinsicsDelegate(): LookaheadNode?
    abstract fun getMeasureDelegate(): TailNode
    fun getTailNode(): TailNode = getMeasureDelegate()
    abstract fun hitTestChildren(hitTestSource: HitTestFilter, pointer: Long, results: HitTestResults, pointerType: Int, isInLayer: Boolean)
    /** Places the coordinator at [position] (x and y packed) in its parent's content box. */
    abstract fun draw(position: Long, zIndex: Float, layerBlock: LayerBlock?)
    /** Measures the node's content within packed [constraints]. */
    abstract fun remeasure(constraints: Long): NodeCoordinator
    abstract fun measureAlignmentLine(alignmentLine: AlignmentLine): Int

    fun setConstraints(constraints: Long) { measuredConstraints = constraints }
    fun setMeasureResult(result: MeasureResult) { measureResult = result }
    fun onMeasured() {
        val constraints = Constraints(measuredConstraints)
        val result = measureResult!!
        measuredWidth = constraints.constrainWidth(result.width)
        measuredHeight = constraints.constrainHeight(result.height)
        measuredSize = packSize(measuredWidth, measuredHeight)
    }

    /** Puts the node at the packed x, y. */
    fun placeSelf(position: Long, zIndex: Float, layerBlock: LayerBlock?) {
        layoutNode.x = unpackWidth(position)
        layoutNode.y = unpackHeight(position)
    }

    /** Whether [pointer] (x and y packed as float bits) lies in the node's bounds. */
    fun isInBounds(pointer: Long): Boolean {
        val x = Float.fromBits((pointer shr 32).toInt())
        val y = Float.fromBits(pointer.toInt())
        return x >= 0f && y >= 0f && x < layoutNode.width && y < layoutNode.height
    }

    /** The smallest size a touch target gets, 48 dp each way, packed as float bits. */
    fun minimumTouchTargetSize(): Long {
        val side = 48f * getDensity()
        return (side.toRawBits().toLong() shl 32) or (side.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * How far [pointer] lies outside the node when the node is grown to [minimumSize]: the squared
     * distance to the node's bounds, or infinity when the pointer misses the grown bounds or the
     * node is already that large.
     */
    fun touchTargetDistance(pointer: Long, minimumSize: Long): Float {
        val growX = maxOf(0f, Float.fromBits((minimumSize shr 32).toInt()) - layoutNode.width) / 2f
        val growY = maxOf(0f, Float.fromBits(minimumSize.toInt()) - layoutNode.height) / 2f
        if (growX == 0f && growY == 0f) return Float.POSITIVE_INFINITY
        val x = Float.fromBits((pointer shr 32).toInt())
        val y = Float.fromBits(pointer.toInt())
        if (x < -growX || y < -growY || x >= layoutNode.width + growX || y >= layoutNode.height + growY) return Float.POSITIVE_INFINITY
        val dx = maxOf(0f, -x, x - layoutNode.width)
        val dy = maxOf(0f, -y, y - layoutNode.height)
        return dx * dx + dy * dy
    }

    fun j(): Any? = layer

    /** The node's position in the root, x and y packed. */
    override fun position(): Long = layoutNode.positionInRoot().let { packSize(it[0], it[1]) }

    /** A point of [source]'s node (x and y floats packed) as a point of this coordinator's node. */
    fun localPositionOf(source: NodeCoordinator, position: Long): Long {
        val from = source.layoutNode.positionInRoot()
        val to = layoutNode.positionInRoot()
        return PackedSize.pack(Float.fromBits((position ushr 32).toInt()) + from[0] - to[0], Float.fromBits(position.toInt()) + from[1] - to[1])
    }

    override fun getLayoutDirection(): LayoutDirection =
        if (layoutNode.root().owner?.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr
    override fun getDensity(): Float = layoutNode.root().owner?.density() ?: 1f
    override fun getFontScale(): Float = layoutNode.root().owner?.resources?.configuration?.fontScale ?: 1f
    override fun isLookahead(): Boolean = false
    fun S0(): LookaheadNode = getIntrinsicsDelegate() ?: throw IllegalStateException("No lookahead delegate outside a lookahead scope")
}

/** What a placement hands a layer; this renderer draws with no layers. */
fun interface LayerBlock : Function1<Any?, Any?>

/** The end of a node's modifier chain; its coordinator is the node's inner one. */
class TailNode : ModifierNode() {
    @JvmField var flags = 0
}

/** How a child was measured in its parent's last pass. */
enum class UsageKind { InMeasureBlock, InLayoutBlock, NotUsed }

/** Decides, for a hit test, which nodes' children are tested and tests one child. */
interface HitTestFilter {
    fun shouldHitTestChildren(node: LayoutNode): Boolean
    fun hitTestChild(node: LayoutNode, pointer: Long, results: HitTestResults, pointerType: Int, isInLayer: Boolean)
    fun interceptsOutside(results: HitTestResults, node: LayoutNode): Boolean
}

/** The hits of one hit test, and how deep in the tree the test now is. */
class HitTestResults {
    @JvmField var depth = 0
    /** Per hit: its distance (float bits, high half), whether it was in a layer (bit 0), whether only in expanded bounds (bit 1). */
    @JvmField val hits = ArrayList<Long>()
    fun bestHit(): Long = hits.minByOrNull { HitDistance.distance(it) } ?: HitDistance.pack(Float.POSITIVE_INFINITY, false, false)
}

object HitDistance {
    @JvmStatic fun pack(distance: Float, inLayer: Boolean, inExpandedBounds: Boolean): Long =
        (distance.toRawBits().toLong() shl 32) or (if (inLayer) 1L else 0L) or (if (inExpandedBounds) 2L else 0L)
    @JvmStatic fun distance(hit: Long): Float = Float.fromBits((hit shr 32).toInt())
    @JvmStatic fun inLayer(hit: Long): Boolean = hit and 1L != 0L
    @JvmStatic fun inExpandedBounds(hit: Long): Boolean = hit and 2L != 0L
}

/** A paint as the first-commit files hold it: an Android Paint set through Compose's colour and style values. */
class PaintHandle(@JvmField val nativePaint: Any) {
    /** Takes a packed sRGB colour (ARGB in the high 32 bits). */
    fun setColor(color: Long) { (nativePaint as android.graphics.Paint).color = (color ushr 32).toInt() }
    /** 0 fills, 1 strokes. */
    fun setStyle(style: Int) { (nativePaint as android.graphics.Paint).style = if (style == 1) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL }
}
object Paints { @JvmStatic fun create() = PaintHandle(android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)) }

/** The lookahead side of a coordinator: measures the node in a lookahead scope, which this renderer does not run. */
abstract class LookaheadNode(@JvmField val coordinator: NodeCoordinator) : MeasureContext by coordinator {
    @JvmField val D: NodeCoordinator = coordinator
    @JvmField var shallowPlacing = false
    @JvmField var measuredConstraints = 0L
    @JvmField var result: MeasureResult? = null
    /** The alignment line positions read so far. */
    @JvmField val alignmentCache = AlignmentCache()
    fun setConstraints(constraints: Long) { measuredConstraints = constraints }
    fun setResult(result: MeasureResult) { this.result = result }
    abstract fun minIntrinsicWidth(height: Int): Int
    abstract fun maxIntrinsicWidth(height: Int): Int
    abstract fun minIntrinsicHeight(width: Int): Int
    abstract fun maxIntrinsicHeight(width: Int): Int
    abstract fun remeasure(constraints: Long): LookaheadNode
    abstract fun onRemeasure()
    abstract fun measureAlignmentLine(line: AlignmentLine): Int
}

class AlignmentCache {
    @JvmField val positions = HashMap<AlignmentLine, Int>()
    fun store(position: Int, line: AlignmentLine) { positions[line] = position }
}

/**
 * The main measure pass of a node, as LayoutPassState reads it: `o` the node's layout delegate,
 * `I` set while it lays out its children, `C`, `D` and `E` its measure and layout pending marks,
 * `y` set when its parent data changed and `z` the parent data cached from the coordinator.
 */
open class MeasurePass(@JvmField val o: LayoutPassState) : MeasuredChild() {
    /** Set when the parent placed the node in the last pass. */
    @JvmField var placed = false
    @JvmField var I = false
    @JvmField var C = false
    @JvmField var D = false
    @JvmField var E = false
    @JvmField var y = false
    @JvmField var z: Any? = null
    @JvmField var usage = UsageKind.NotUsed
    @JvmField val alignmentLines = AlignmentLines()

    /** Marks the node placed by its parent. */
    fun notifyPlaced() { placed = true }

    /** Places the node's children by the placing its last measure returned. */
    fun layoutChildren() { o.layoutNode.nodes.inner.measureResult?.placeChildren() }

    /** The node's children's measure passes. */
    fun childMeasurables(): NodeListView<MeasurePass> = o.layoutNode.childMeasurables()

    val width: Int get() = o.layoutNode.width
    val height: Int get() = o.layoutNode.height

    /** Measures the node within packed constraints, with the density of the view that shows it. */
    fun measure(constraints: Long): MeasurePass {
        o.layoutNode.measure(Constraints(constraints), o.layoutNode.nodes.outerCoordinator.getDensity())
        return this
    }

    /** Places the measured node at x, y of its parent's content box. */
    fun place(x: Int, y: Int) {
        o.layoutNode.parent?.place(o.layoutNode, x, y)
    }
}

class mg1(owner: LayoutPassState) : MeasurePass(owner)

/**
 * The lookahead pass of a node, as LayoutPassState reads it: `o` the node's layout delegate, `C` set
 * while it lays out its children, `G` its last constraints, `H` the measure it runs, `E` set when
 * its parent data changed and `F` the parent data cached.
 */
open class PassDelegate(@JvmField val o: LayoutPassState, @JvmField val H: se1) {
    @JvmField var C = false
    @JvmField var G = 0L
    @JvmField var E = false
    @JvmField var F: Any? = null
    @JvmField var usage = UsageKind.NotUsed
    @JvmField val alignmentLines = AlignmentLines()
    @JvmField var placed = false
    fun onPlaced() { placed = true }
    fun innerCoordinator(): NodeCoordinator = o.layoutNode.nodes.inner
    fun layoutChildren() { innerCoordinator().getIntrinsicsDelegate()?.result?.placeChildren() }
}

class ue1(owner: LayoutPassState, measure: se1) : PassDelegate(owner, measure)

/** A measure block that the snapshot observer runs. */
fun interface se1 : Function0<Any?>

/**
 * The owner's snapshot observer: runs a node's measure while recording the snapshot state it reads,
 * and calls `b` with the node when such state changes.
 */
open class OwnerSnapshotObserver(runChange: (() -> Unit) -> Unit, onChanged: (LayoutNode) -> Unit) {
    @JvmField val a = NodeReadObserver(runChange)
    @JvmField val b: Invokable = Invokable { node -> onChanged(node as LayoutNode); kotlin.Unit }
}

class ov1(runChange: (() -> Unit) -> Unit, onChanged: (LayoutNode) -> Unit) : OwnerSnapshotObserver(runChange, onChanged)

/** Hands on to the served snapshot state observer; [runChange] runs its change calls on the view's thread. */
class NodeReadObserver(runChange: (() -> Unit) -> Unit) {
    @JvmField val observer = SnapshotStateObserver(runChange)

    fun c(node: LayoutNode, onChanged: Invokable, block: Function0<*>) {
        observer.observeReads(node, { changed: LayoutNode -> onChanged.invoke(changed); kotlin.Unit }) { block.invoke() }
    }
}

/** Finds a node's owner (the view that shows its tree). */
object l41 {
    @JvmStatic fun a(node: LayoutNode): ComposeRootView =
        node.root().owner ?: throw IllegalStateException("LayoutNode is not attached to an owner")
}
