/*
 * Stands in for the media player library's internal player, the side that runs on the playback
 * thread: whether it was released, that thread's looper, and the handler that takes its messages.
 * The stand-in player (StreamPlayer) plays without one; nothing makes it here yet.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class PlayerInternal {
    public volatile boolean released;
    public final Looper playbackLooper;
    public final Handler handler;

    public PlayerInternal(Looper playbackLooper, Handler handler) {
        this.playbackLooper = playbackLooper;
        this.handler = handler;
    }
}
