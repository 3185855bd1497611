/*
 * Short name for the HTTP download helper: f opens a URL's body as a stream (HttpStreams.open).
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class dq0 {
    private dq0() {
    }

    public static InputStream f(String url, int connectTimeoutMillis, int readTimeoutMillis, String userAgent, int defaults) throws IOException {
        return HttpStreams.open(url, connectTimeoutMillis, readTimeoutMillis, userAgent, defaults);
    }
}
