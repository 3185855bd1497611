/*
 * Short name for the HTTP download helper: f opens a URL's body as a stream (HttpStreams.open);
 * u, v, w and x are Compose alignments (row top, row centred, column start, column centred); I is the key of a
 * coroutine context's job; H is the value CompositionLocalDefaults kind 6 hands out.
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

    /** Row alignments: u top, v centred; column alignments: w start, x centred. */
    public static final VerticalAlignment u = Alignments.Top;
    public static final VerticalAlignment v = Alignments.CenterVertically;
    public static final HorizontalAlignment w = Alignments.Start;
    public static final HorizontalAlignment x = Alignments.CenterHorizontally;
    /** Box alignment: p centred. */
    public static final Alignment p = Alignments.Center;

    public static final kotlin.coroutines.CoroutineContext.Key<?> I = kotlinx.coroutines.Job.Key;

    public static final Object H = new Object();
}
