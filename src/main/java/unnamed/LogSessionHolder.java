/*
 * Pairs a tag with a box holding a LogSessionId. The box exists only on API 31 and later, where
 * LogSessionId is available, and starts at LOG_SESSION_ID_NONE. The static block builds two
 * instances and keeps the "preload" one.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class LogSessionHolder {
    public static final LogSessionHolder PRELOAD_SESSION;
    public final String tag;
    public final LogSessionIdBox sessionHolder;

    static {
        new LogSessionHolder("");
        PRELOAD_SESSION = new LogSessionHolder("preload");
    }

    public LogSessionHolder(String tag2) {
        this.tag = tag2;
        LogSessionIdBox value = null;
        if (Build.VERSION.SDK_INT >= 31) {
            LogSessionIdBox sessionId = new LogSessionIdBox();
            sessionId.id = LogSessionId.LOG_SESSION_ID_NONE;
            value = sessionId;
        }
        this.sessionHolder = value;
    }

    public final synchronized LogSessionId getLogSessionId() {
        LogSessionIdBox sessionId;
        sessionId = this.sessionHolder;
        // Below API 31 the box is null, so this getClass call throws NullPointerException;
        // getLogSessionId must only be called on API 31 and later.
        sessionId.getClass();
        return sessionId.id;
    }
}
