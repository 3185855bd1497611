/*
 * Stands in for a media player library helper the files call under this name: publishFormat
 * builds the format and hands it to the track output.
 */
package unnamed;

public final class SharedUtil {
    private SharedUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static void publishFormat(FormatBuilder format, TrackSink track) {
        track.format(format.build());
    }
}
