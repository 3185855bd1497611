/*
 * Stand-in for the parts of Compose UI's layout node that the first-commit layout files
 * (LayoutPassState and the coordinators) reach through the node, which no registry serves for
 * Android here: the layout phase, the node's coordinator chain, its measure and lookahead pass
 * delegates, and the owner's snapshot observer that runs an observed measure. This renderer
 * measures a node in one step with no layers and no lookahead pass, so a node has one coordinator
 * and no lookahead delegate.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateObserver

/** What a layout node is doing now; its layout delegate keeps it in `state`. */
enum class LayoutPhase { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }

/** A node's coordinators from the outside in; this renderer's node has one, both outer and inner. */
class NodeChain(layoutNode: LayoutNode) {
    @JvmField val outerCoordinator: NodeCoordinator = yp1(layoutNode)
    @JvmField val inner: NodeCoordinator = outerCoordinator
}

/** Measures and places one layout node and reports its size; the node's own pass does the work. */
open class NodeCoordinator(@JvmField val layoutNode: LayoutNode) : MeasureContext {
    /** The drawing layer this coordinator draws into; this renderer draws straight onto the view's canvas. */
    @JvmField var layer: Any? = null
    /** The lookahead side of this coordinator, set only in a lookahead scope. */
    @JvmField var lookaheadDelegate: LookaheadNode? = null

    /** Width and height of the node in pixels, packed. */
    val measuredSize: Long get() = packSize(layoutNode.width, layoutNode.height)

    fun j(): Any? = layer

    override fun getLayoutDirection(): LayoutDirection =
        if (layoutNode.root().owner?.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr
    override fun getDensity(): Float = layoutNode.root().owner?.density() ?: 1f
    override fun getFontScale(): Float = layoutNode.root().owner?.resources?.configuration?.fontScale ?: 1f
    override fun isLookahead(): Boolean = false
    fun S0(): LookaheadNode = lookaheadDelegate ?: throw IllegalStateException("No lookahead delegate outside a lookahead scope")
}

/** The coordinator under the short name LayoutPassState casts to. */
class yp1(layoutNode: LayoutNode) : NodeCoordinator(layoutNode)

/** The lookahead side of a coordinator. */
open class LookaheadNode(@JvmField val coordinator: NodeCoordinator) {
    @JvmField val D: NodeCoordinator = coordinator
}

/**
 * The main measure pass of a node, as LayoutPassState reads it: `o` the node's layout delegate,
 * `I` set while it lays out its children, `C`, `D` and `E` its measure and layout pending marks,
 * `y` set when its parent data changed and `z` the parent data cached from the coordinator.
 */
open class MeasurePass(@JvmField val o: LayoutPassState) {
    /** Set when the parent placed the node in the last pass. */
    @JvmField var placed = false
    @JvmField var I = false
    @JvmField var C = false
    @JvmField var D = false
    @JvmField var E = false
    @JvmField var y = false
    @JvmField var z: Any? = null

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
