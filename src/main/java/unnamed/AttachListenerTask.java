/*
 * Abstract base combining AttachableView with Runnable and attach-state listener interfaces.
 */
package unnamed;

import android.view.View;

public abstract class AttachListenerTask extends AttachableView implements Runnable, AttachListener, View.OnAttachStateChangeListener {
}
