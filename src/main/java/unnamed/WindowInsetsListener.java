/*
 * Converts incoming insets to an InsetsSnapshot, hands it to the AttachListener and returns the
 * listener's result as platform insets. Below API 30 it also stores the raw insets on the view,
 * remembers the last snapshot and requests a new insets pass after a changed one.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public WindowInsetsCompat lastInsets;
    public final View view;
    public final AttachListener listener;

    public WindowInsetsListener(View view, AttachListener listener) {
        this.view = view;
        this.listener = listener;
        this.lastInsets = null;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsCompat snapshot = WindowInsetsCompat.from(windowInsets, view);
        int sdk = Build.VERSION.SDK_INT;
        AttachListener listener = this.listener;
        if(sdk < 30) {
            ViewTagSetter.store(windowInsets, this.view);
            // Below API 30 an unchanged snapshot goes straight to the listener, without updating
            // lastInsets or calling requestApplyInsets again.
            if(snapshot.equals(this.lastInsets)) {
                return listener.onApply(view, snapshot).toWindowInsets();
            }
        }
        this.lastInsets = snapshot;
        WindowInsetsCompat result = listener.onApply(view, snapshot);
        if(sdk >= 30) {
            return result.toWindowInsets();
        }
        int id = ViewIdHolder.ID;
        view.requestApplyInsets();
        return result.toWindowInsets();
    }
}
