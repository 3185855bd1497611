/*
 * JsonReader helpers: readString reads the next value as text, whatever its JSON type.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public final class JsonHelpers {
    private JsonHelpers() {
    }

    /**
     * Strings and numbers come back as their text and booleans as "true" or "false"; null gives
     * null, and an object or array is skipped and gives null.
     */
    public static String readString(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case STRING:
            case NUMBER:
                return reader.nextString();
            case BOOLEAN:
                return String.valueOf(reader.nextBoolean());
            case NULL:
                reader.nextNull();
                return null;
            default:
                reader.skipValue();
                return null;
        }
    }
}
