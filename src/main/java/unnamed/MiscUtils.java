/*
 * Small helpers the feed readers call: readString reads the next JSON value as text, giving "" where
 * JsonHelpers.readString gives null (a null, an object or an array). round rounds an offset of two
 * floats (packed) to one of two ints (packed), as Compose's Offset.round.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public final class MiscUtils {
    private MiscUtils() {
    }

    public static long round(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) offset));
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    public static String readString(JsonReader reader) throws IOException {
        String text = JsonHelpers.readString(reader);
        return text == null ? "" : text;
    }
}
