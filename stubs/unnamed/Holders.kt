/*
 * Stand-ins for small Compose values under the short names SharedHelpers uses for its defaults:
 * z52 and be2 are kind-chosen defaults (a text field's state kind, a shape kind) kept by c00 and
 * DEFAULT_SHAPE; y6 a list kept as a value (b), zz its type; kr2 a subcomposition's state, whose
 * setters c, d and e keep the node, the composition context and the content on it (this renderer
 * composes no subcomposition, so the content is kept, not run), and its subcompose state (state()).
 */
package unnamed

@Suppress("ClassName") open class z52(@JvmField val kind: Byte)
@Suppress("ClassName") open class c00(@JvmField val value: z52)
@Suppress("ClassName") open class be2(@JvmField val kind: Byte)
@Suppress("ClassName") interface zz
@Suppress("ClassName") open class y6(@JvmField val b: Any?) : zz

@Suppress("ClassName")
open class kr2() : SessionHolder {
    /** A subcomposition state with an item reuse policy, as a lazy layout makes it. */
    constructor(policy: b61) : this() { content = policy }

    @JvmField var node: LayoutNode? = null
    @JvmField var context: Any? = null
    @JvmField var content: Any? = null

    @JvmField val c: SetterBlock = object : SetterBlock(-1) { override fun invoke(node: LayoutNode, value: Any?) { this@kr2.node = node } }
    @JvmField val d: SetterBlock = object : SetterBlock(-1) { override fun invoke(node: LayoutNode, value: Any?) { context = value } }
    @JvmField val e: SetterBlock = object : SetterBlock(-1) { override fun invoke(node: LayoutNode, value: Any?) { content = value } }

    private var state: LayoutState? = null
    /** The subcompose state over the node (FlowMapper kind 8 reads it). */
    override fun state(): LayoutState = state ?: LayoutState(node!!).also { state = it }
}
