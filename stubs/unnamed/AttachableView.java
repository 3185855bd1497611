/*
 * Stands in for a helper bound to a view: it counts as attached while its view is attached to a
 * window, and unbind lets go of the view.
 */
package unnamed;

import android.view.View;

public abstract class AttachableView {
    public View view;

    public boolean isAttachedToWindow() {
        return view != null && view.isAttachedToWindow();
    }

    public void unbind() {
        view = null;
    }
}
