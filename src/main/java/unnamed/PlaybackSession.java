/*
 * The player screen's session: the context it runs in, the app's configuration and the token it
 * was created for.
 */
package unnamed;

import android.content.Context;

public final class PlaybackSession {
    public final Context context;
    public final AppConfig config;
    public final Object token;
    /** What the session shows over the stream; null when nothing. */
    public Object notice;

    public PlaybackSession(Context context, AppConfig config, Object token) {
        this.context = context;
        this.config = config;
        this.token = token;
    }

    /** A session made for a stream's token is active; RetryLoop moves focus only then. */
    public boolean isActive() {
        return token != null;
    }

    /**
     * Ends what the session showed for the stream before, before a stream is (re)started: the
     * notice it kept, unless a new one is given.
     */
    public void close(Object notice) {
        this.notice = notice;
    }
}
