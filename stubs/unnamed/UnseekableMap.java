/*
 * Stands in for the media player library's seek map of a stream that can only be played from the
 * start; durationUs is -9223372036854775807 when unknown.
 */
package unnamed;

public class UnseekableMap implements SeekMap {
    public final long durationUs;

    public UnseekableMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
