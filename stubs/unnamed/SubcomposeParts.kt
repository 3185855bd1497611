/*
 * Stand-ins for Compose UI's subcompose layout state and measure scope, which no registry serves for
 * Android here, as the first-commit LayoutMeasurePolicy and DelegatingMeasureScope (the approach
 * measure scope) use them: SubcompositionState (LayoutState its other name) with the slots the main
 * and the approach measure composed, each slot a layout node under the root composed by its own
 * composer; MeasureScopeApi and SubcomposeScope (Compose's MeasureScope and SubcomposeMeasureScope),
 * MeasureScopeBase (the unit conversions and results a scope gives), MeasureOutput (a measure
 * result), NodeState, NodeListView (a node list over a NodeArray), MeasuredChild (what a
 * child's measure pass is as a measurable), LayoutArg and LayoutExtra (a result's alignment lines
 * and rulers, which this renderer does not read). This renderer runs no lookahead pass, so the
 * approach scope is made but not measured in.
 */
package unnamed

import kotlin.math.roundToInt

/** A measure result under the name DelegatingMeasureScope returns. */
interface MeasureOutput : MeasureResult

/** A result's alignment lines, and the rulers it sets; this renderer reads neither. */
interface LayoutArg
interface LayoutExtra

/** Compose's MeasureScope: a measure context with its unit conversions and the results it makes. */
interface MeasureScopeApi : MeasureContext {
    fun measure(width: Int, height: Int, alignmentLines: Map<*, *>?, placement: Invokable): MeasureOutput
    fun layoutOf(width: Int, height: Int, alignmentLines: Map<*, *>?, placement: Invokable): MeasureOutput
    fun layoutWith(width: Int, height: Int, alignmentLines: LayoutArg?, rulers: LayoutExtra?, placement: LayoutAction): MeasureOutput
    /** Dp to pixels. */
    fun toPx(dp: Float): Float
    /** Pixels (Int) to dp. */
    fun toDp(px: Int): Float
    /** Pixels (Float) to dp. */
    fun toSp(px: Float): Float
    /** A text unit (packed) to dp. */
    fun toDpFromPx(unit: Long): Float
    fun roundToPx(dp: Float): Int
    /** A dp size (packed) to a pixel size (packed floats). */
    fun toDpSize(size: Long): Long
    /** A text unit (packed) to pixels. */
    fun toSpFromPx(unit: Long): Float
    /** Dp to a text unit in sp (packed). */
    fun toDpRounded(dp: Float): Long
    fun isLookingAhead(): Boolean
    /** Pixels to a text unit in sp (packed). */
    fun toSize(px: Float): Long
    /** A pixel size (packed floats) to a dp size (packed). */
    fun toSizeFromPx(size: Long): Long
    override fun isLookahead(): Boolean = isLookingAhead()
}

/** Compose's SubcomposeMeasureScope: a measure scope that composes a slot's content and hands back its measurables. */
interface SubcomposeScope : MeasureScopeApi {
    fun subcompose(content: SuspendFunction2, slotId: Any?): List<*>
}

/** The conversions and results of a measure scope over [root]'s density, font scale and direction. */
abstract class MeasureScopeBase(@JvmField val root: LayoutNode) : MeasureScopeApi {
    override fun measure(width: Int, height: Int, alignmentLines: Map<*, *>?, placement: Invokable): MeasureOutput = object : MeasureOutput {
        override val width = width
        override val height = height
        override fun placeChildren() { placement.invoke(ItemPlacer(root)) }
    }
    override fun layoutOf(width: Int, height: Int, alignmentLines: Map<*, *>?, placement: Invokable): MeasureOutput = measure(width, height, alignmentLines, placement)
    override fun layoutWith(width: Int, height: Int, alignmentLines: LayoutArg?, rulers: LayoutExtra?, placement: LayoutAction): MeasureOutput =
        measure(width, height, null, placement)
    override fun toPx(dp: Float): Float = dp * getDensity()
    override fun toDp(px: Int): Float = px / getDensity()
    override fun toSp(px: Float): Float = px / getDensity()
    override fun toDpFromPx(unit: Long): Float = TextStyle.textUnitValue(unit, 0f) * getFontScale()
    override fun roundToPx(dp: Float): Int = toPx(dp).roundToInt()
    override fun toDpSize(size: Long): Long = PackedSize.pack(toPx(Float.fromBits((size ushr 32).toInt())), toPx(Float.fromBits(size.toInt())))
    override fun toSpFromPx(unit: Long): Float = toPx(toDpFromPx(unit))
    override fun toDpRounded(dp: Float): Long = TextStyle.textUnit(dp / getFontScale(), TextStyle.SP)
    override fun isLookingAhead(): Boolean = false
    override fun toSize(px: Float): Long = toDpRounded(px / getDensity())
    override fun toSizeFromPx(size: Long): Long = PackedSize.pack(Float.fromBits((size ushr 32).toInt()) / getDensity(), Float.fromBits(size.toInt()) / getDensity())
}

/** What the state keeps for a slot's node: whether it must be composed again, and a composition waiting to be applied. */
class NodeState(@JvmField val slotId: Any?) {
    @JvmField var forceRecompose = false
    @JvmField var composition: Composer? = null
    @JvmField var active: Composer? = null
}

/** A node list over a NodeArray (Compose's MutableVector as a list). */
class NodeListView<T>(@JvmField val vector: NodeArray) : AbstractList<T>() {
    override val size: Int get() = vector.size
    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): T = vector.items[index] as T
}

/** A child's measure pass as a measurable: [state] is marked dirty when it leaves its parent's approach pass. */
open class MeasuredChild {
    @JvmField val state = MeasuredChildState()
}

class MeasuredChildState {
    @JvmField var dirty = false
}

/** A slot composed ahead, as the handle the state gives for it. */
class SlotHandle(@JvmField val state: SubcompositionState, @JvmField val slotId: Any?)

/**
 * A subcompose layout's state on [root]: the scopes its measure block runs in (the main [scope] and
 * the approach [lookaheadScope]), how many slots the block used in the last main ([currentIndex])
 * and lookahead ([lookaheadIndex]) measure, the nodes composed ahead ([precomposedNodes]), and the
 * approach measure's slots (ids in order, nodes, handles, and each node's [NodeState]).
 */
open class SubcompositionState(@JvmField val root: LayoutNode) {
    @JvmField val scope = DelegateScope(root)
    @JvmField var currentIndex = 0
    @JvmField var lookaheadIndex = 0
    @JvmField val precomposedNodes = SlotMap()
    @JvmField val approachHandles = SlotMap()
    @JvmField val approachNodes = SlotMap()
    @JvmField val approachSlotIds = NodeArray(0, arrayOfNulls(16))
    @JvmField var currentApproachIndex = 0
    @JvmField var reusedCount = 0
    @JvmField val nodeStates = SlotMap()
    /** The scope of a measure inside a lookahead scope (the first-commit DelegatingMeasureScope); this renderer runs no lookahead pass. */
    @JvmField var lookaheadScope: Any? = DelegatingMeasureScope(this)

    /** Composes [content] into a new node at the end of the root's children, as the approach slot [slotId]. */
    fun composeNewSlot(slotId: Any?, content: SuspendFunction2, pausable: Boolean) {
        val node = LayoutNode()
        root.setChildren(root.children + node)
        val state = NodeState(slotId)
        nodeStates.set(node, state)
        approachNodes.set(slotId, node)
        compose(node, state, content)
    }

    fun createHandle(slotId: Any?): SlotHandle = SlotHandle(this, slotId)

    /** Moves the root's child at [from] to [to] (the end when [to] is the child count). */
    fun moveNode(from: Int, to: Int) {
        val children = ArrayList(root.children)
        val node = children.removeAt(from)
        children.add(minOf(to, children.size), node)
        root.setChildren(children)
    }

    fun invalidateRoot() = root.requestRemeasure()

    /** Composes [content] into [node] again. */
    fun recompose(node: LayoutNode, slotId: Any?, pausable: Boolean, content: SuspendFunction2) {
        val state = nodeStates.get(node) as NodeState? ?: NodeState(slotId).also { nodeStates.set(node, it) }
        state.forceRecompose = false
        state.active?.dispose()
        compose(node, state, content)
    }

    /** Applies the composition waiting on [state], if any ([apply] false drops it). */
    fun disposeState(state: NodeState, apply: Boolean) {
        val waiting = state.composition ?: return
        state.composition = null
        if (apply) {
            state.active?.dispose()
            state.active = waiting
            waiting.start()
        }
    }

    private fun compose(node: LayoutNode, state: NodeState, content: SuspendFunction2) {
        val composer = ComposerImpl(node) { composer -> content.invoke(composer, 0) }
        node.root().owner?.composer()?.let { composer.rootLocals = it.rootLocals }
        composer.onChanged = Runnable { root.requestRemeasure() }
        state.active = composer
        composer.start()
    }
}
