/*
 * Opens an HTTP GET and returns the response body as a stream, sending the given user agent and
 * following redirects. HttpURLConnection throws an IOException for a status of 400 or more.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpStreams {
    public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 15_000;
    public static final int DEFAULT_READ_TIMEOUT_MILLIS = 30_000;

    private HttpStreams() {
    }

    /**
     * defaultsMask is Kotlin's default-argument mask: bit 2 takes the default connect timeout
     * and bit 4 the default read timeout in place of the values passed.
     */
    public static InputStream open(String url, int connectTimeoutMillis, int readTimeoutMillis, String userAgent, int defaultsMask) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout((defaultsMask & 2) != 0 ? DEFAULT_CONNECT_TIMEOUT_MILLIS : connectTimeoutMillis);
        connection.setReadTimeout((defaultsMask & 4) != 0 ? DEFAULT_READ_TIMEOUT_MILLIS : readTimeoutMillis);
        connection.setInstanceFollowRedirects(true);
        if (userAgent != null) connection.setRequestProperty("User-Agent", userAgent);
        return new BufferedInputStream(connection.getInputStream(), 16384);
    }
}
