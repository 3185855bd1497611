/*
 * Clears a shared AtomicBoolean, then asks the view's delegate to notify a change using the stored
 * sync and descendants flags.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResetAndNotifyRunnable implements Runnable {
    public final NotifyingView $view;
    public final AtomicBoolean $renderer;
    public final boolean $sync;
    public final boolean $notifyForDescendents;

    public ResetAndNotifyRunnable(NotifyingView view, AtomicBoolean atomicBoolean, boolean z, boolean z2) {
        this.$view = view;
        this.$renderer = atomicBoolean;
        this.$sync = z;
        this.$notifyForDescendents = z2;
    }

    @Override
    public final void run() {
        // The flag is cleared before the notification, so if code running inside notifyChange sets
        // it again, that setting is kept.
        this.$renderer.set(false);
        this.$view.delegate.notifyChange(this.$sync, this.$notifyForDescendents);
    }
}
