/*
 * Stands in for the media player library's utilities: n makes a handler on the current thread's
 * looper, or the main looper when the thread has none, with an optional callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandlerFactory {
    private LooperHandlerFactory() {
    }

    public static Handler n(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }
}
