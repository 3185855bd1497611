/*
 * Plain stand-in for a playback-engine message port (the engine is not rebuilt): it keeps the mode
 * it was set to and the messages sent on it, in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Port {
    public int mode;
    public final List<Integer> sent = new ArrayList<>();

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void send(int message) {
        sent.add(message);
    }
}
