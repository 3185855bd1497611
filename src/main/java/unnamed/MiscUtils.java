/*
 * Small helpers the feed readers call: readString reads the next JSON value as text, giving "" where
 * JsonHelpers.readString gives null (a null, an object or an array).
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public final class MiscUtils {
    private MiscUtils() {
    }

    public static String readString(JsonReader reader) throws IOException {
        String text = JsonHelpers.readString(reader);
        return text == null ? "" : text;
    }
}
