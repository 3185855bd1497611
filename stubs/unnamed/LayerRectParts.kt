/*
 * Stand-ins for the Compose UI pieces the first-commit LayerListNode (an entry of the callbacks
 * told when a node's rectangle on screen changes) works with, which no registry serves for Android
 * here: the registry of entries by node id and its head list (LayerRegistry, IndexedNodeMap), the
 * rectangle an entry hands its consumer (RectInfo), and the owner's list of followed rectangles
 * (RectManager, RectList; Owners.requireOwner finds the owner). This renderer follows no rectangles
 * itself, so nothing adds entries yet.
 */
package unnamed

/** An int-keyed map in two arrays, as an entry finds its slot ([findInsertIndex]) and writes [keys] and [values] there. */
class IndexedNodeMap {
    @JvmField var keys = IntArray(8)
    @JvmField var values = arrayOfNulls<Any?>(8)
    private var size = 0

    fun get(key: Int): Any? = (0 until size).firstOrNull { keys[it] == key }?.let { values[it] }

    /** The slot of [key]: where it is, else a new one at the end. */
    fun findInsertIndex(key: Int): Int {
        (0 until size).firstOrNull { keys[it] == key }?.let { return it }
        if (size == keys.size) {
            keys = keys.copyOf(size * 2)
            values = values.copyOf(size * 2)
        }
        keys[size] = key
        return size++
    }
}

/** The callbacks told of rectangle changes: [id] the owner's, its entries by node id, and the entries told of every change ([head]). */
class LayerRegistry(@JvmField val id: Long) {
    @JvmField val nodesByIndex: Any = IndexedNodeMap()
    @JvmField var head: Any? = null
}

/** What an entry's consumer gets: the rectangle's corners (packed ints), the window and screen offsets, the owner id, the view-to-window matrix and the node. */
class RectInfo(
    @JvmField val topLeft: Long,
    @JvmField val bottomRight: Long,
    @JvmField val windowOffset: Long,
    @JvmField val screenOffset: Long,
    @JvmField val ownerId: Long,
    @JvmField val viewToWindowMatrix: FloatArray?,
    @JvmField val node: ModifierNode,
)

/** Followed rectangles, three longs a node: its id, its top-left and its bottom-right with flag bits (Compose's RectList). */
class RectList {
    @JvmField var items: Any = LongArray(0)
}

/** The owner's followed rectangles. */
class RectManager {
    @JvmField val rects = RectList()

    /** Where the node's entry starts in [rects]; a node not followed yet gets one. */
    fun indexOf(node: LayoutNode): Int {
        var items = rects.items as LongArray
        var index = 0
        while (index < items.size) {
            if (items[index] == node.layoutId.toLong()) return index
            index += 3
        }
        items = items.copyOf(items.size + 3)
        items[index] = node.layoutId.toLong()
        rects.items = items
        return index
    }
}

object Owners {
    /** The view that shows the node's tree. */
    @JvmStatic fun requireOwner(node: LayoutNode): ComposeRootView = l41.a(node)
}
