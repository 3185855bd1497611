/*
 * Stands in for the media player library's player listener: the events a player reports, each
 * doing nothing unless a listener overrides it.
 */
package unnamed;

public interface PlayerListener {
    // The cues shown now.
    default void onCaptions(CueGroup captions) {
    }

    // The tracks changed; the player's video format is known from here on.
    default void applyDisplayMode(Tracks tracks) {
    }

    default void onAspectRatio(VideoSize videoSize) {
    }

    // The player's error, or null once it is cleared.
    default void onMediaItemChanged(PlaybackException error) {
    }

    // 1 idle, 2 buffering, 3 ready, 4 ended.
    default void onPlaybackStateChanged(int state) {
    }
}
