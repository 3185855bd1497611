/*
 * Stand-in for Compose UI's measure scope and measure result, and for the subcompose layout state
 * that the first-commit LayoutMeasurePolicy measures with, which no registry serves for Android
 * here. A measure policy called in this form gets the node's coordinator as its scope and the
 * children's measure passes as its measurables, and hands back a size and the block that places
 * the children.
 */
package unnamed

enum class LayoutDirection { Ltr, Rtl }

/** What a measure policy reads from the pass it runs in. */
interface MeasureContext : MeasureScopeNode {
    override fun getLayoutDirection(): LayoutDirection
    fun getDensity(): Float
    fun getFontScale(): Float
    fun isLookahead(): Boolean
}

/** A measured size, and the placing of the children that goes with it. */
interface MeasureResult {
    val width: Int
    val height: Int
    fun placeChildren()
}

/** The result of a policy that placed its children while measuring them. */
class PlacedResult(override val width: Int, override val height: Int) : MeasureResult {
    override fun placeChildren() {}
}

/**
 * A policy written in the scope form. Run by the node's measure pass: it measures through the
 * node's coordinator and its children's measure passes, then places the children. Its intrinsic
 * sizes are not supported; [intrinsicsError] says so.
 */
abstract class MeasurePolicyBase(@JvmField val intrinsicsError: String) : MeasurePolicy {
    abstract override fun measure(scope: MeasureContext, measurables: List<*>, constraints: Long): MeasureResult

    override fun measure(node: LayoutNode, children: List<LayoutNode>, constraints: Constraints, density: Float): Long {
        val result = measure(node.nodes.outerCoordinator, node.childMeasurables(), constraints.packed())
        result.placeChildren()
        return packSize(result.width, result.height)
    }
}

/**
 * The scope a subcompose layout's measure block runs in: the pass's direction, density and font
 * scale, the unit conversions they give, and the results it makes for [root] (see SubcomposeParts.kt).
 */
open class DelegateScope(root: LayoutNode) : MeasureScopeBase(root) {
    @JvmField var layoutDirection = LayoutDirection.Ltr
    @JvmField var density = 1f
    @JvmField var fontScale = 1f
    override fun getDensity(): Float = density
    override fun getFontScale(): Float = fontScale
    override fun getLayoutDirection(): LayoutDirection = layoutDirection
}

/**
 * The state of a subcompose layout under the name LayoutMeasurePolicy holds it: SubcompositionState.
 * slots is its node states under the name FlowMapper kind 8 reads them by.
 */
open class LayoutState(root: LayoutNode) : SubcompositionState(root) {
    @JvmField val slots: SlotMap = nodeStates
}

/**
 * A measure block's result as a subcompose layout hands it on: its size comes from [measured]; when
 * placed, it restores the slot index the block ended at ([kind] 1 the main one, 0 the lookahead one)
 * so that slots composed while placing follow on, then runs [placing]'s placement.
 */
class MeasureOutcome(
    @JvmField val measured: MeasureResult,
    @JvmField val state: LayoutState,
    @JvmField val index: Int,
    @JvmField val placing: MeasureResult,
    @JvmField val kind: Byte,
) : MeasureResult {
    override val width: Int get() = measured.width
    override val height: Int get() = measured.height

    override fun placeChildren() {
        if (kind.toInt() == 1) state.currentIndex = index else state.lookaheadIndex = index
        placing.placeChildren()
    }
}

/** The scope a layout places its children in: place puts a measured child at x, y of [parent]'s content box. */
open class PlacementScope(@JvmField val parent: LayoutNode) {
    /** The direction and width of the layout placing: its measure's result width, before the node takes it. */
    fun direction(): LayoutDirection = parent.nodes.inner.getLayoutDirection()
    fun width(): Int = parent.nodes.inner.measureResult?.width ?: parent.width
    fun height(): Int = parent.nodes.inner.measureResult?.height ?: parent.height
    /** Called before a coordinator is placed; this renderer keeps no motion frame of reference to mark. */
    fun begin(box: NodeCoordinator) {}

    companion object {
        @JvmStatic fun place(scope: PlacementScope, child: PlaceableItem, x: Int, y: Int) = scope.parent.place(child as LayoutNode, x, y)

        /** Places [child] at x, y from the start edge: mirrored right to left. */
        @JvmStatic fun placeRelative(scope: PlacementScope, child: PlaceableItem, x: Int, y: Int) =
            place(scope, child, if (scope.direction() == LayoutDirection.Ltr) x else scope.width() - child.width - x, y)

        /** Places [box] at x, y. */
        @JvmStatic fun start(scope: PlacementScope, box: NodeCoordinator, x: Int, y: Int) {
            scope.begin(box)
            box.draw(Offsets.of(packSize(x, y), box.zIndex), 0f, null)
        }

        /** Places [box] at x, y from the start edge: mirrored right to left. */
        @JvmStatic fun end(scope: PlacementScope, box: NodeCoordinator, x: Int, y: Int) =
            start(scope, box, if (scope.direction() == LayoutDirection.Ltr || scope.width() == 0) x else scope.width() - box.measuredWidth - x, y)

        /** Places [box] centred in the layout, moved by x, y. */
        @JvmStatic fun placeCenter(scope: PlacementScope, box: NodeCoordinator, x: Int, y: Int) =
            start(scope, box, (scope.width() - box.measuredWidth) / 2 + x, (scope.height() - box.measuredHeight) / 2 + y)
    }
}

/** Adds two packed x, y offsets. */
object Offsets {
    @JvmStatic fun of(position: Long, offset: Long): Long = packSize(unpackWidth(position) + unpackWidth(offset), unpackHeight(position) + unpackHeight(offset))
}
