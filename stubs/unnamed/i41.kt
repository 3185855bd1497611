/*
 * Stand-in for Compose UI's layout node constructor under the short name some files use (i41.c0):
 * hands on to LayoutNode.Constructor.
 */
package unnamed

@Suppress("ClassName")
object i41 {
    @JvmField val c0: NodeFactory = LayoutNode.Constructor
}
