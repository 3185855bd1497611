/*
 * Stand-in for Compose foundation's insets listener type, as callers use it: a view attach-state
 * listener (MultiTask removes one from its view).
 */
package unnamed;

import android.view.View;

public interface AttachListener extends View.OnAttachStateChangeListener {
}
