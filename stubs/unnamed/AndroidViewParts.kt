/*
 * Stand-ins for the Compose UI pieces around an embedded Android view (AndroidViewHolder), which no
 * registry serves for Android here: the owner's AndroidViewsHandler (the ViewGroup in the host view
 * that holds the holders, and the maps between holders and their layout nodes), the holder's measure
 * policy and the element through which its node draws it, its accessibility delegate and ViewCompat's
 * setter for it, and a coordinator's position
 * as ViewAttachAction reads it (Coordinates).
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo

/** The ViewGroup of the host view that holds the embedded views' holders; each holder is laid out where its node is. */
class AndroidViewsHandler(context: Context) : ViewGroup(context) {
    private val holderToLayoutNode = HashMap<AndroidViewHolder, LayoutNode>()
    private val layoutNodeToHolder = HashMap<LayoutNode, AndroidViewHolder>()

    init {
        clipChildren = false
    }

    fun getHolderToLayoutNode(): HashMap<AndroidViewHolder, LayoutNode> = holderToLayoutNode
    fun getLayoutNodeToHolder(): HashMap<LayoutNode, AndroidViewHolder> = layoutNodeToHolder

    /** Lets go of the holders whose node left the tree. */
    fun removeDetached() {
        for ((holder, node) in holderToLayoutNode.entries.toList()) {
            if (node.isAttached()) continue
            removeView(holder)
            holderToLayoutNode.remove(holder)
            layoutNodeToHolder.remove(node)
            node.attachedTo = null
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))

    /** The holders are laid out by their nodes (ComposeUtils2.layoutChild). */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}
}

/** Draws an embedded view's holder where its node is, in the tree's drawing order (as Compose's drawAndroidView). */
class HolderDrawElement(private val holder: AndroidViewHolder) : ModifierElement() {
    override fun drawBehind(canvas: android.graphics.Canvas, bounds: android.graphics.RectF, context: DrawContext, focused: Boolean) {
        if (holder.parent == null || holder.visibility == View.GONE) return
        canvas.save()
        canvas.translate(bounds.left, bounds.top)
        holder.draw(canvas)
        canvas.restore()
    }
}

/** Measures an embedded view's holder within the node's constraints; placing runs ViewAttachAction kind 2. */
class HolderMeasurePolicy(private val holder: AndroidViewHolder) : MeasurePolicyBase("Intrinsic measurements are not supported for embedded views") {
    override fun measure(scope: MeasureContext, measurables: List<*>, constraints: Long): MeasureResult {
        val bounds = Constraints(constraints)
        holder.measure(spec(bounds.minWidth, bounds.maxWidth), spec(bounds.minHeight, bounds.maxHeight))
        val width = bounds.constrainWidth(holder.measuredWidth)
        val height = bounds.constrainHeight(holder.measuredHeight)
        return object : MeasureResult {
            override val width = width
            override val height = height
            override fun placeChildren() { ViewAttachAction(holder, holder.layoutNode, 2).apply(this) }
        }
    }

    private fun spec(min: Int, max: Int): Int = when {
        min == max -> View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY)
        max == Constraints.INFINITY -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        else -> View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST)
    }
}

/** The holder's accessibility delegate: its node's accessibility parent is the host view. */
class HolderAccessibilityDelegate(
    private val owner: ComposeOwner,
    private val node: LayoutNode,
    private val host: ComposeOwner,
    private val handler: AndroidViewsHandler,
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(view: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, info)
        info.setParent(host as View)
    }
}

/** ViewCompat.setAccessibilityDelegate. */
object ViewAccessibility {
    @JvmStatic fun setDelegate(view: View, delegate: View.AccessibilityDelegate?) { view.accessibilityDelegate = delegate }
}

/** Where a coordinator's node is: its position in the root, x and y packed. */
interface Coordinates {
    fun position(): Long
}
