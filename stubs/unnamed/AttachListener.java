/*
 * Stand-in for AndroidX core's OnApplyWindowInsetsListener as callers use it: it gets a view's
 * insets (onApplyWindowInsets; onApply is the name WindowInsetsListener calls it by) and is also
 * a view attach-state listener (MultiTask removes one from its view).
 */
package unnamed;

import android.view.View;

public interface AttachListener extends View.OnAttachStateChangeListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);

    default WindowInsetsCompat onApply(View view, WindowInsetsCompat insets) {
        return onApplyWindowInsets(view, insets);
    }
}
