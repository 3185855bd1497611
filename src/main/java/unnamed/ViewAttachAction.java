/*
 * Runs one of three view-holder steps chosen by kind, each returning Unit. Kind 0 lays out the
 * child for a new position, kind 1 attaches the holder to an owner, and any other kind only lays
 * out the child.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import kotlin.Unit;

public final class ViewAttachAction
implements ObjectFunction {
    
    public final byte kind;
    public final AndroidViewHolder holder;
    public final LayoutNode node;
    
    public ViewAttachAction(AndroidViewHolder holder, LayoutNode node, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.node = node;
    }
    
    @Override
    public final Object apply(Object p0) {
        byte kind = this.kind;
        Object unit = Unit.INSTANCE;
        LayoutNode node = this.node;
        AndroidViewHolder holder = this.holder;
        switch(kind) {
            case 0: {
                Coordinates coordinates = (Coordinates)p0;
                ComposeUtils2.layoutChild(holder, node);
                holder.layoutNode.needsRemeasure = true;
                // getLocationOnScreen overwrites location in place, so the old screen coordinates
                // are copied out first for the comparison below.
                int[] location = holder.location;
                int oldX = location[0];
                int oldY = location[1];
                View view = holder.view;
                view.getLocationOnScreen(location);
                long oldPosition = holder.lastPosition;
                long newPosition = holder.lastPosition = coordinates.position();
                WindowInsetsCompat insetsCompat = holder.insetsCompat;
                // Re-dispatch the insets when the view moved on screen
                if (insetsCompat != null) {
                    // For example, a move from (0,100) to (0,40), or a changed reported position,
                    // recomputes and dispatches insets; an unchanged location and position skip
                    // it.
                    if (oldX != location[0] || oldY != location[1] || !ValueUtils.areEqual(oldPosition, newPosition)) {
                        WindowInsets insets = holder.computeInsets(insetsCompat).toWindowInsets();
                        if (insets != null) {
                            view.dispatchApplyWindowInsets(insets);
                        }
                    }
                }
                return unit;
            }
            case 1: {
                View view = holder.view;
                // Any argument that is not a ComposeOwner becomes null, which skips the handler
                // registration but still adds the view.
                ComposeOwner owner = p0 instanceof ComposeOwner ? (ComposeOwner) p0 : null;
                if (!(owner instanceof ComposeOwner)) {
                    owner = null;
                }
                if (owner != null) {
                    AndroidViewsHandler handler = owner.getAndroidViewsHandler$androidx_compose_ui_ui();
                    handler.getClass();
                    // The holder and node are registered in both of the handler's maps, on either
                    // side of adding the holder as a child view.
                    handler.getHolderToLayoutNode().put(holder, node);
                    handler.addView(holder);
                    handler.getLayoutNodeToHolder().put(node, holder);
                    holder.setImportantForAccessibility(1);
                    ViewAccessibility.setDelegate(holder, new HolderAccessibilityDelegate(owner, node, owner, handler));
                }
                // The view is added only if it is not already the holder's child, so repeated
                // calls never add it twice.
                if (view.getParent() != holder) {
                    holder.addView(view);
                }
                return unit;
            }
            default: {
                MeasureResult result = (MeasureResult)p0;
                ComposeUtils2.layoutChild(holder, node);
                return unit;
            }
        }
    }
}
