/*
 * Stand-ins for the Compose UI, runtime and foundation internals and the Play Billing flow
 * parameters that CapturedAction's framework kinds cast their operands to, which no registry
 * serves for Android here: the accessibility side of a scroll (kind 2), a visibility transition
 * (4), a callback slot (5), an outline node (6), a window's focus (7, 8), the composition's slot
 * table as its source path search reads it (11), a position mapper (12), listener and item
 * registries (10, 13), the purchase flow's parameters (14), the resolved values of kinds 16 to 18,
 * a snapshot map (19), node visitors and the semantics merge (23, 24), a content loader (25) and a
 * route binding (26).
 */
package unnamed

import android.graphics.Rect
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.runtime.mutableStateMapOf
import org.json.JSONObject

/** The snapshot-backed states under the name CapturedAction reads them by (SnapshotMutableState is one). */
interface MutableValue : MutableState

/** A scroll axis's range as accessibility reads it: value gives the current position. */
class ValueSource(@JvmField val value: Function0<*>, @JvmField val maxValue: Function0<*>)

/** A scroll of one semantics node that accessibility follows (kind 2): its axes and what they were last read as. */
class DragSession(@JvmField val nodeId: Int, @JvmField val horizontalRange: ValueSource?, @JvmField val verticalRange: ValueSource?) {
    @JvmField var lastHorizontal: Float? = null
    @JvmField var lastVertical: Float? = null
}

/** An accessibility node's info. */
class AccessNode(@JvmField val info: AccessibilityNodeInfo)

/** Compose's SemanticsNode as the accessibility side reads it: its layout node. */
class SemanticsTreeNode(@JvmField val layoutNode: LayoutNode?)

/**
 * The accessibility side of a composition view (kind 2): the semantics nodes on screen by id, the
 * two nodes it follows for traversal and their infos, the ranges it last sent, and the view.
 */
abstract class LayoutTarget(@JvmField val view: android.view.View) {
    @JvmField var firstTrackedId = -1
    @JvmField var secondTrackedId = -1
    @JvmField var firstTrackedInfo: AccessNode? = null
    @JvmField var secondTrackedInfo: AccessNode? = null
    @JvmField val horizontalRanges = HashMap<Int, ValueSource>()
    @JvmField val verticalRanges = HashMap<Int, ValueSource>()

    abstract fun mapNodeId(id: Int): Int
    abstract fun currentNodes(): Map<Int, LoopBlock>
    abstract fun boundsInScreen(block: LoopBlock): Rect
    abstract fun sendSubtreeChange(node: LayoutNode)
}

/** Compose animation's visibility phases and a transition's state (kind 4). */
enum class VisibilityPhase { PreEnter, Visible, PostExit }

abstract class TransitionState(@JvmField val targetState: ObservableState<Any?>) {
    abstract fun getCurrentState(): Any?
}

/** A slot for a callback (kind 5). */
class CallbackHolder {
    @JvmField var callback: ClickAction? = null
}

/** What an outline node draws in: its size and layout direction, through a draw scope (kind 6). */
interface OutlineShape {
    fun createOutline(size: Long, direction: LayoutDirection, density: Any?): Any?
}

class OutlineNode(@JvmField val shape: OutlineShape) : DrawingNode() {
    @JvmField var outline: Any? = null
}

interface SizedDrawScope {
    fun getSize(): Long
}

abstract class NodeDrawScope(@JvmField val drawScope: SizedDrawScope) {
    abstract fun getLayoutDirection(): LayoutDirection
}

/** A window's two flags as bits (kind 7): 1 the first, 2 the second. */
interface StateFlagsSource {
    fun hasFirstFlag(): Boolean
    fun hasSecondFlag(): Boolean
}

class FlagSet(@JvmField val bits: Int)

/** A window's info (kind 8): whether the window has focus. */
interface WindowState

open class WindowStateImpl(private val view: android.view.View) : WindowState {
    fun isFocused(): Boolean = view.hasWindowFocus()
}

/** A registry listeners and items are added to (kinds 10 and 13). */
class ItemRegistryList {
    @JvmField val registered: MutableList<Any?> = ArrayList()
    fun register(item: Any?) {
        registered.add(item)
    }
}

class ListenerOwner {
    @JvmField val listeners = ItemRegistryList()
}

class ItemRegistry {
    @JvmField val items = ItemRegistryList()
}

class RegistryItem

/**
 * A composition's slot table as the source path search reads it (kind 11): per group five ints
 * (key, node flag, parent, size, data anchor), and its slots; a reader walks them.
 */
class SlotTable(@JvmField val groups: IntArray, @JvmField val slots: Array<Any?>, @JvmField val nodes: Array<Any?>) {
    @JvmField val groupsSize = groups.size / 5
    fun openReader(): SlotReader = SlotReader(this)
}

class SlotReader(private val table: SlotTable) {
    @JvmField val groups: IntArray = table.groups
    @JvmField val groupCount = table.groupsSize
    @JvmField val slotCount = table.slots.size
    @JvmField var closed = false

    fun isNode(group: Int): Boolean = groups[group * 5 + 1] != 0
    fun node(group: Int): Any? = table.nodes[group]
    fun slot(group: Int, index: Int): Any? = table.slots[SlotTableUtils.dataAnchor(group, groups) + index]
    fun close() { closed = true }
}

object SlotTableUtils {
    @JvmStatic fun dataAnchor(group: Int, groups: IntArray): Int = groups[group * 5 + 4]
}

/** Where a value was found: its group, and its slot in the group (null for the group's node). */
class GroupLocation(@JvmField val group: Int, @JvmField val slotIndex: Int?)

object SourceTracing {
    /** The keys of the groups from [group] up to the root, innermost first; a slot adds its index first. */
    @JvmStatic fun buildPath(reader: SlotReader, group: Int, slotIndex: Int?): ArrayList<Any?> {
        val path = ArrayList<Any?>()
        if (slotIndex != null) path.add(slotIndex)
        var current = group
        while (current >= 0) {
            path.add(reader.groups[current * 5])
            current = reader.groups[current * 5 + 2]
        }
        return path
    }
}

object EmptyListHolder {
    @JvmField val INSTANCE: List<Any?> = emptyList()
}

/** A composition: its slot table, the path of its parent composition, and what describes it. */
abstract class CompositionState(@JvmField val slotTable: SlotTable, @JvmField val descriptor: Any?) {
    abstract fun getParentPath(): List<Any?>
}

class CompositionHolder(@JvmField val composition: CompositionState)

class CompositionGroupInfo(@JvmField val path: List<Any?>, @JvmField val descriptor: Any?)

/** Maps coordinates (Coordinates, AndroidViewParts.kt) to a position (kind 12). */
interface PositionMapper {
    fun map(coordinates: Coordinates): Any?
}

object OffsetMath {
    /** A position (an Offset) packed. */
    @JvmStatic fun toPacked(position: Any?): Long = (position as Offset).packedValue
}

/** A product's details as the billing library gives them (kind 14), and its one-time purchase offer. */
class PurchaseOffer(@JvmField val offerToken: String?, @JvmField val formattedPrice: String)

class ProductInfo(@JvmField val json: JSONObject) {
    fun getProductId(): String = json.optString("productId")
    fun getPurchaseOffer(): PurchaseOffer? = json.optJSONObject("oneTimePurchaseOfferDetails")?.let { PurchaseOffer(it.optString("offerToken", null), it.optString("formattedPrice")) }
}

/** How a subscription update is made; kind 0 none. */
class UpdateParams(@JvmField val kind: Byte)

/** The parameters a purchase flow is launched with. */
class FlowParams(@JvmField val kind: Byte) {
    @JvmField var hasPackageName = false
    @JvmField var updateParams: UpdateParams? = null
    @JvmField var extraProducts: ArrayList<Any?>? = null
    @JvmField var productParams: List<Any?>? = null
}

object ImmutableLists {
    @JvmStatic fun copyOf(items: Collection<*>): List<Any?> = java.util.Collections.unmodifiableList(ArrayList(items))
}

/** What kinds 16 to 18 resolve (with the animation defaults) or render into a holder. */
interface RenderRequest {
    fun resolve(defaults: Defaults): Any?
}
interface RenderRequest18 {
    fun resolve(defaults: Defaults): Any?
}
interface Renderer17 {
    fun render(): Any?
}

/** Compose's snapshot state map: reads are observed, writes make a change. */
class StateMap : MutableMap<Any?, Any?> by mutableStateMapOf()

/** Visits a modifier node (kind 23). */
interface ModifierNodeVisitor {
    fun visit(node: ModifierNode)
}

/** A semantics modifier node (kind 24): whether it merges or clears what is under it, and what it sets. */
abstract class SemanticsNode : DrawingNode() {
    abstract fun shouldMergeDescendants(): Boolean
    abstract fun shouldClearDescendants(): Boolean
    abstract fun applySemantics(receiver: SemanticsReceiver)
}

/** The semantics a node's modifiers set, and whether they merge or clear the nodes under it. */
class SemanticsConfig : SemanticsReceiver {
    @JvmField val values = LinkedHashMap<SemanticsKey, Any?>()
    @JvmField var mergingEnabled = false
    @JvmField var clearingSemantics = false
    override fun set(key: SemanticsKey, value: Any?) {
        values[key] = value
    }
}

/** A stack of modifier nodes still to visit (Compose's MutableVector). */
class NodeVector(@JvmField var size: Int, @JvmField var items: Array<ModifierNode?>) {
    fun add(node: ModifierNode?) {
        if (size == items.size) items = items.copyOf(size * 2)
        items[size++] = node
    }
}

object NodeUtils {
    /** Asks focus for a text field's node. */
    @JvmStatic fun requestFocus(owner: ClipboardOwner) {
        owner.focus?.requestFocus()
    }

    /** Takes the last node off the stack, or null when it is empty or missing. */
    @JvmStatic fun pop(stack: NodeVector?): ModifierNode? {
        if (stack == null || stack.size == 0) return null
        val node = stack.items[--stack.size]
        stack.items[stack.size] = null
        return node
    }
}

/** Content loaded for an owner of a size (kind 25). */
class Dimension(@JvmField val packed: Long)

class ContentOwner(@JvmField val sizeState: StateHolder)

class ContentLoader(@JvmField val owner: ContentOwner)

class SizedSpec(@JvmField val size: Dimension?, @JvmField val spec: ContentSpec?)

class LoadedContent(@JvmField val loader: ContentLoader, @JvmField val spec: ContentSpec?, @JvmField val sized: SizedSpec)

/** A route and what handles it, bound with its arguments (kind 26). */
interface RouteDefinition
interface RouteHandler

class RouteBinding(@JvmField val definition: RouteDefinition, @JvmField val arguments: Any?, @JvmField val handler: RouteHandler)

object EmptyArgs {
    @JvmField val VALUE: Map<String, Any?> = emptyMap()
}
