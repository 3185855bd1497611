/*
 * Undoes a display-mode change when disposed. restoreDisplayMode always detaches the listener from
 * its owner. When resetOnExit is set, it also returns the activity window's preferredDisplayModeId
 * to 0, which the platform treats as no preference.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class DisplayModeResetAction implements Disposable {
    public final ListenerHost owner;
    public final DisplayRateController listener;
    public final boolean resetOnExit;
    public final Activity activity;

    public DisplayModeResetAction(ListenerHost owner2, DisplayRateController listener2, boolean resetOnExit2, Activity activity2) {
        this.owner = owner2;
        this.listener = listener2;
        this.resetOnExit = resetOnExit2;
        this.activity = activity2;
    }

    @Override // unnamed.Disposable
    public final void restoreDisplayMode() {
        this.owner.removeListener(this.listener);
        if (this.resetOnExit) {
            Activity currentActivity = this.activity;
            // With no activity, only the listener removal takes effect.
            if (currentActivity == null) {
                return;
            }
            // The attributes are written back only when the mode id differs, which avoids a
            // setAttributes call when nothing would change.
            if (currentActivity.getWindow().getAttributes().preferredDisplayModeId != 0) {
                Window window = currentActivity.getWindow();
                WindowManager.LayoutParams attributes = currentActivity.getWindow().getAttributes();
                attributes.preferredDisplayModeId = 0;
                window.setAttributes(attributes);
            }
        }
    }
}
