/*
 * Stands in for the media player library's base of the frame-release helper: j the choreographer,
 * k the display manager, l the latest vsync time and m the display's frame period in nanoseconds
 * (-9223372036854775807 while unknown); a display listener that is enabled and disabled.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class FrameReleaseHelperBase implements DisplayManager.DisplayListener {
    public final Choreographer j;
    public final DisplayManager k;
    public long l = -9223372036854775807L;
    public long m = -9223372036854775807L;

    protected FrameReleaseHelperBase(Choreographer choreographer, DisplayManager manager) {
        this.j = choreographer;
        this.k = manager;
    }

    public abstract void enable();

    public abstract void disable();

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }
}
