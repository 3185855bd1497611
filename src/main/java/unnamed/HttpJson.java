/*
 * Fetches a JSON document over HTTP and hands its reader to a parser, returning what the parser
 * makes of it. A failed request or a status of 400 or more throws an IOException.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class HttpJson {
    /** The sports feed's time format, as the teams fetch names it. */
    public static final ThreadLocal LOCAL = ScoreboardParsing.parserFormat;

    private HttpJson() {
    }

    public static Object fetch(String url, Invokable parser) throws IOException {
        try (JsonReader reader = new JsonReader(new InputStreamReader(HttpStreams.open(url, 0, 0, null, 6), StandardCharsets.UTF_8))) {
            return parser.invoke(reader);
        }
    }
}
