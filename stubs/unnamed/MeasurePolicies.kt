/*
 * Stand-in for Compose foundation's box, row and column measure policies, alignments and
 * arrangements, which no registry serves for Android here. Plain versions: a box stacks its
 * children at an alignment; a row or column lines them up with an arrangement's spacing and aligns
 * them across (through HorizontalBias; a column places its children through FlowMeasureBlock, a row
 * through LayoutCallbackAction).
 */
package unnamed

import kotlin.math.roundToInt

/** A position inside a box: biases from -1 (start, top) to 1 (end, bottom). */
open class Alignment(@JvmField val horizontalBias: Float, @JvmField val verticalBias: Float) {
    fun alignHorizontally(size: Int, space: Int): Int = align(size, space, LayoutDirection.Ltr)
    /** The horizontal offset in [space], mirrored right to left. */
    fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int = HorizontalBias(horizontalBias).resolveOffset(size, space, layoutDirection)
    fun alignVertically(size: Int, space: Int): Int = ((space - size) * (1 + verticalBias) / 2f).roundToInt()
    /** The vertical offset in [space], as Compose's vertical alignment aligns (the row's cross axis). */
    fun align(size: Int, space: Int): Int = alignVertically(size, space)
}

/** An alignment across a column: only its horizontal bias counts. */
open class HorizontalAlignment(bias: Float) : Alignment(bias, 0f)

/** An alignment across a row: only its vertical bias counts. */
open class VerticalAlignment(bias: Float) : Alignment(0f, bias)

/**
 * Spacing between a row's or column's children, in dp, and how the group sits when there is room
 * left over; [kind] says which.
 */
open class Arrangement(@JvmField val spacing: Float, @JvmField val kind: ArrangementKind?) {
    /** Returns the start offset of each child along the main axis. */
    fun arrange(sizes: IntArray, space: Int, density: Float): IntArray {
        val gap = (spacing * density).roundToInt()
        val total = sizes.sum() + gap * maxOf(0, sizes.size - 1)
        var position = kind?.offset(total, space) ?: 0
        return IntArray(sizes.size) { i -> position.also { position += sizes[i] + gap } }
    }
}

open class BoxPolicy(@JvmField val alignment: Alignment, @JvmField val propagateMinConstraints: Boolean) : MeasurePolicy {
    override fun measure(node: LayoutNode, children: List<LayoutNode>, constraints: Constraints, density: Float): Long {
        val childConstraints = if (propagateMinConstraints) constraints else constraints.loose()
        var width = constraints.minWidth
        var height = constraints.minHeight
        for (child in children) {
            child.measure(childConstraints, density)
            width = maxOf(width, child.width)
            height = maxOf(height, child.height)
        }
        width = constraints.constrainWidth(width)
        height = constraints.constrainHeight(height)
        for (child in children) node.place(child, alignment.alignHorizontally(child.width, width), alignment.alignVertically(child.height, height))
        return packSize(width, height)
    }

    override fun equals(other: Any?) = other is BoxPolicy && other.alignment === alignment && other.propagateMinConstraints == propagateMinConstraints
    override fun hashCode() = System.identityHashCode(alignment)
}

/** Lines children up along x (a row) or y (a column). */
open class LinearPolicy(
    @JvmField val horizontal: Boolean,
    @JvmField val arrangement: Arrangement,
    @JvmField val crossAlignment: Alignment,
) : MeasurePolicy {
    override fun measure(node: LayoutNode, children: List<LayoutNode>, constraints: Constraints, density: Float): Long {
        val mainMax = if (horizontal) constraints.maxWidth else constraints.maxHeight
        val crossMax = if (horizontal) constraints.maxHeight else constraints.maxWidth
        val gap = (arrangement.spacing * density).roundToInt()
        var used = gap * maxOf(0, children.size - 1)
        var cross = if (horizontal) constraints.minHeight else constraints.minWidth
        val sizes = IntArray(children.size)
        // A weighted child (ElementConfig) shares what the others leave, when the main axis is bounded.
        val weights = children.map { child -> if (mainMax == Constraints.INFINITY) null else child.elements.firstOrNull { it is ElementConfig } as ElementConfig? }
        val measureChild = { i: Int, left: Int ->
            val child = children[i]
            val weight = weights[i]
            val min = if (weight != null && weight.fill) left else 0
            child.measure(if (horizontal) Constraints(min, left, 0, crossMax) else Constraints(0, crossMax, min, left), density)
            sizes[i] = if (horizontal) child.width else child.height
            used += sizes[i]
            cross = maxOf(cross, if (horizontal) child.height else child.width)
        }
        for (i in children.indices) if (weights[i] == null) measureChild(i, if (mainMax == Constraints.INFINITY) mainMax else maxOf(0, mainMax - used))
        val totalWeight = weights.sumOf { (it?.weight ?: 0f).toDouble() }.toFloat()
        val free = maxOf(0, mainMax - used)
        for (i in children.indices) weights[i]?.let { measureChild(i, (free * it.weight / totalWeight).toInt()) }
        val main = if (horizontal) constraints.constrainWidth(used) else constraints.constrainHeight(used)
        cross = if (horizontal) constraints.constrainHeight(cross) else constraints.constrainWidth(cross)
        val positions = arrangement.arrange(sizes, main, density)
        if (horizontal) LayoutCallbackAction(children.toTypedArray<PlaceableItem>(), this as ArrangedLayout, cross, positions).invoke(ItemPlacer(node))
        else FlowMeasureBlock(children.toTypedArray(), this as ColumnPolicy, cross, node.nodes.outerCoordinator, positions).invoke(PlacementScope(node))
        return if (horizontal) packSize(main, cross) else packSize(cross, main)
    }

    override fun equals(other: Any?) = other is LinearPolicy && other.horizontal == horizontal && other.arrangement.spacing == arrangement.spacing &&
        other.arrangement.kind == arrangement.kind && other.crossAlignment === crossAlignment
    override fun hashCode() = arrangement.spacing.hashCode()
}

/** The row policy (ArrangedLayout); a row places its children through the first-commit LayoutCallbackAction (kind 3). */
open class RowPolicy(arrangement: Arrangement, alignment: Alignment) : ArrangedLayout(arrangement, alignment)

open class ColumnPolicy(arrangement: Arrangement, @JvmField val alignment: Alignment) : LinearPolicy(false, arrangement, alignment)
