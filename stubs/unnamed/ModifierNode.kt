/*
 * Stand-in for Compose UI's Modifier.Node and DelegatingNode, which no registry serves for Android
 * here. A ModifierNode is a node of a layout node's modifier chain (DrawingNode is the name most
 * files give it): the kinds it is (bit 8 semantics), the kinds of the nodes after it
 * (aggregateKinds), its neighbours in the chain, the node that stands for it in the chain
 * (node: itself, or the delegating node it was handed to), whether it is attached and to which
 * layout node, the coordinator of the layout node it sits on (when the renderer gives it one), and a
 * coroutine scope that lives while it is attached. A DelegatingNode hands part of its work to
 * delegate nodes, kept from `delegate` on through their `child` links; they are attached and
 * detached with it. This renderer keeps a layout node's modifiers as elements, so its chains hold
 * the tail node alone and nothing attaches the nodes the first-commit files make but the DrawNode a
 * border draws through.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

open class ModifierNode {
    @JvmField var kinds = 0
    @JvmField var aggregateKinds = 0
    /** The node before this one (towards the chain's head) and the one after it, or the next delegate. */
    @JvmField var parent: ModifierNode? = null
    @JvmField var child: ModifierNode? = null
    @JvmField var node: ModifierNode = this
    @JvmField var isAttached = false
    /** The layout node the node's chain belongs to, once attached. */
    @JvmField var layoutNode: LayoutNode? = null
    /** The coordinator of the layout node it sits on, when the renderer gives it one. */
    @JvmField var coordinator: NodeCoordinator? = null
    private var scope: CoroutineScope? = null

    /** A scope on the main thread that is cancelled when the node is detached. */
    val coroutineScope: CoroutineScope
        get() = scope ?: CoroutineScope(Dispatchers.Main.immediate + Job()).also { scope = it }

    open fun onAttach() {}
    open fun onDetach() {}

    open fun attach() {
        isAttached = true
        onAttach()
    }

    open fun detach() {
        onDetach()
        isAttached = false
        scope?.cancel()
        scope = null
    }
}

open class DelegatingNode : DrawingNode() {
    /** The first delegate; the others follow through their child links. */
    @JvmField var delegate: ModifierNode? = null

    /** Hands work to [node] (a ModifierNode): it joins the delegates, and is attached now if this node is. */
    fun delegate(node: Any?): Any? {
        val added = node as ModifierNode
        added.node = node
        added.child = delegate
        delegate = added
        kinds = kinds or added.kinds
        if (isAttached) added.attach()
        return node
    }

    /** Takes [node] back from the delegates, detaching it. */
    fun undelegate(node: Any?) {
        val removed = node as ModifierNode
        var previous: ModifierNode? = null
        var current = delegate
        while (current != null && current !== removed) {
            previous = current
            current = current.child
        }
        if (current == null) return
        if (previous == null) delegate = removed.child else previous.child = removed.child
        removed.child = null
        if (removed.isAttached) removed.detach()
        removed.node = removed
    }

    override fun attach() {
        super.attach()
        var current = delegate
        while (current != null) {
            if (!current.isAttached) current.attach()
            current = current.child
        }
    }

    override fun detach() {
        var current = delegate
        while (current != null) {
            if (current.isAttached) current.detach()
            current = current.child
        }
        super.detach()
    }
}

/** Compose's node invalidation helpers: draw again, measure again, semantics again. */
object DrawHelpers {
    @JvmStatic fun invalidateDraw(node: ModifierNode) { node.layoutNode?.markDirty() }
}

object MeasureHelpers {
    @JvmStatic fun invalidateMeasurement(node: ModifierNode) { node.layoutNode?.requestRemeasure() }
}

