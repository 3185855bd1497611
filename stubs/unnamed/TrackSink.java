/*
 * Stands in for the media player library's track output: receives a track's format, the bytes of
 * its samples, and then each sample's time, flags (1 = key frame) and size, the sample being the
 * last size bytes handed on before offset bytes from the end.
 */
package unnamed;

import java.io.IOException;

public interface TrackSink {

    void format(Format format);

    // Hands on up to length bytes read from input; -1 when the input has ended.
    int sampleData(MediaInput input, int length, boolean allowEndOfInput) throws IOException;

    void sampleData(ParseableBytes data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object encryptionData);
}
