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

    public PlaybackSession(Context context, AppConfig config, Object token) {
        this.context = context;
        this.config = config;
        this.token = token;
    }
}
