/*
 * Tracks display timing through the Choreographer: while enabled, it records the latest vsync time
 * in l and the frame period of display 0 in m. enable and display changes refresh m, and doFrame
 * re-arms itself every half second. disable unregisters everything and writes the same placeholder
 * value into both fields.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

public final class VsyncFrameReleaseHelper extends FrameReleaseHelperBase implements Choreographer.FrameCallback {

    @Override
    public final void enable() {
        this.k.registerDisplayListener(this, LooperHandlerFactory.n(null));
        // Removing the callback before posting it keeps at most one callback pending for this
        // object, even when enable runs twice.
        this.j.removeFrameCallback(this);
        this.j.postFrameCallback(this);
        Display display = this.k.getDisplay(0);
        long refreshRateNanos;
        if (display != null) {
            // The period is in nanoseconds per frame; a 60 Hz display gives 1e9 / 60 = 16666666
            // after truncation.
            refreshRateNanos = (long)(1E09 / display.getRefreshRate());
        } else {
            xh3.b0("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            refreshRateNanos = -9223372036854775807L;
        }
        this.m = refreshRateNanos;
    }

    @Override
    public final void disable() {
        this.k.unregisterDisplayListener(this);
        this.j.removeFrameCallback(this);
        this.l = -9223372036854775807L;
        this.m = -9223372036854775807L;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.l = frameTimeNanos;
        this.j.removeFrameCallback(this);
        // Re-posting with a 500 ms delay samples the vsync time about twice a second rather than
        // on every frame.
        this.j.postFrameCallbackDelayed(this, 500L);
    }

    @Override
    public final void onDisplayChanged(int id) {
        if (id == 0) {
            this.j.removeFrameCallback(this);
            this.j.postFrameCallback(this);
            Display display = this.k.getDisplay(0);
            long refreshRateNanos;
            if (display != null) {
                refreshRateNanos = (long)(1E09 / display.getRefreshRate());
            } else {
                xh3.b0("VideoFrameReleaseHelper", "Unable to query display refresh rate");
                refreshRateNanos = -9223372036854775807L;
            }
            this.m = refreshRateNanos;
        }
    }

    public VsyncFrameReleaseHelper(Choreographer choreographer, DisplayManager manager) {
        super(choreographer, manager);
    }
}
