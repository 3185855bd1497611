/*
 * Stand-in for Compose UI's layout node under the short name some files use: LayoutNode's base,
 * with no body of its own (a placeable: its size), and its constructor (LayoutNodeBase.c0), which
 * LayoutNode.Constructor names too.
 */
package unnamed

@Suppress("ClassName")
open class LayoutNodeBase : PlaceableItem() {
    companion object {
        @JvmField val c0 = NodeFactory()
    }
}
