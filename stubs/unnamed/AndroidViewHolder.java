/*
 * Stand-in for Compose UI's AndroidViewHolder, which no registry serves for Android here: the
 * ViewGroup that holds an Android view embedded in a composition, and the layout node that stands
 * for it in the tree. The node measures the holder (which measures the view) and runs the
 * first-commit ViewAttachAction: kind 1 once the node is in a tree a view shows (the holder joins
 * the owner's AndroidViewsHandler and takes the view in), kind 2 when the node places its content,
 * kind 0 after each layout pass (the holder is laid out where the node is, and the window insets
 * go to the view again when it moved); the node draws the holder where it stands in the tree
 * (HolderDrawElement). The holder hears the window insets through ViewTagSetter
 * (WindowInsetsListener) and keeps them, and hands its view the part of them that the node's
 * bounds leave.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public class AndroidViewHolder extends ViewGroup implements AttachListener {
    public final View view;
    public final LayoutNode layoutNode;
    /** The view's place on screen when the node was last positioned. */
    public final int[] location = new int[2];
    /** The node's position in the root when it was last positioned. */
    public long lastPosition;
    /** The window insets the holder last got. */
    public WindowInsetsCompat insetsCompat;

    public AndroidViewHolder(Context context, int compositeKeyHash, View view) {
        super(context);
        this.view = view;
        LayoutNode node = new LayoutNode();
        node.compositeKeyHash = compositeKeyHash;
        node.measurePolicy = new HolderMeasurePolicy(this);
        node.coreModifier = new HolderDrawElement(this);
        node.applyModifier(node.modifier);
        node.onAttach = new ViewAttachAction(this, node, (byte) 1);
        node.onPositioned = new ViewAttachAction(this, node, (byte) 0);
        this.layoutNode = node;
        ViewTagSetter.set(this, this);
    }

    public final LayoutNode getLayoutNode() {
        return layoutNode;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        insetsCompat = insets;
        return computeInsets(insets);
    }

    /** The insets less the part of the window outside the node's bounds. */
    public WindowInsetsCompat computeInsets(WindowInsetsCompat insets) {
        WindowInsets windowInsets = insets.toWindowInsets();
        View root = layoutNode.root().owner;
        if (windowInsets == null || root == null) {
            return insets;
        }
        int[] position = layoutNode.positionInRoot();
        int left = Math.max(0, position[0]);
        int top = Math.max(0, position[1]);
        int right = Math.max(0, root.getWidth() - position[0] - layoutNode.width);
        int bottom = Math.max(0, root.getHeight() - position[1] - layoutNode.height);
        return new WindowInsetsCompat(windowInsets.inset(left, top, right, bottom));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (view.getParent() == this) {
            view.measure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(view.getMeasuredWidth(), view.getMeasuredHeight());
        } else {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        view.layout(0, 0, right - left, bottom - top);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
