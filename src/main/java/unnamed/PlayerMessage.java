/*
 * send first checks that the message was not sent yet, then marks it sent. If the player is
 * released or its playback thread has died, it logs a warning and calls onProcessed(false)
 * directly. Otherwise it posts itself to the player's internal handler.
 */
package unnamed;

import android.os.Looper;

public final class PlayerMessage {
    public byte type;
    public Object payload;
    public final PlayerInternal player;
    public final MessageTarget clock;
    public final Looper looper;
    public boolean isSent;


    public PlayerMessage(PlayerInternal player, MessageTarget clock, Timeline timeline, int windowIndex, Looper eventLooper) {
        this.player = player;
        this.clock = clock;
        this.looper = eventLooper;
    }

    public final synchronized void onProcessed(boolean processed) {
        // Wakes every thread waiting on this message's monitor; the synchronized modifier supplies
        // the lock that notifyAll requires.
        notifyAll();
    }

    public final void send() {
        FlowFactory.checkState(!this.isSent);
        this.isSent = true;
        PlayerInternal internalPlayer = this.player;
        if (internalPlayer.released || !internalPlayer.playbackLooper.getThread().isAlive()) {
            Logger.warn("ExoPlayerImplInternal", "Ignoring messages sent after release.");
            onProcessed(false);
            return;
        }
        internalPlayer.handler.obtainMessage(14, this).sendToTarget();
    }
}
