/*
 * An extractor output for tests: records each track's format, sample bytes and sample times,
 * flags and sizes, whether the tracks were ended, and the seek map.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class RecordingOutput implements MediaOutput {
    /**
     * A TreeMap, so tests read the tracks in id order. A second track call with the same id
     * returns the same Track and keeps its first type.
     */
    final Map<Integer, Track> tracks = new TreeMap<>();
    boolean tracksEnded;
    SeekMap seekMap;

    @Override
    public TrackSink track(int id, int type) {
        return tracks.computeIfAbsent(id, key -> new Track(type));
    }

    @Override
    public void endTracks() {
        tracksEnded = true;
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        this.seekMap = seekMap;
    }

    static final class Track implements TrackSink {
        final int type;
        Format format;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        /**
         * One entry per sample: time in microseconds, flags and size.
         */
        final List<long[]> samples = new ArrayList<>();
        final List<byte[]> sampleBytes = new ArrayList<>();

        Track(int type) {
            this.type = type;
        }

        @Override
        public void format(Format format) {
            this.format = format;
        }

        @Override
        public int sampleData(MediaInput input, int length, boolean allowEndOfInput) throws IOException {
            byte[] bytes = new byte[length];
            // The input may return fewer bytes than asked, or none. Only a positive count is
            // appended, and the count is passed back unchanged.
            int count = input.read(bytes, 0, length);
            if (count > 0) {
                data.write(bytes, 0, count);
            }
            return count;
        }

        @Override
        public void sampleData(ParseableBytes bytes, int length) {
            data.write(bytes.data, bytes.position, length);
            // Copies from the current position and then moves the position past the copied bytes.
            bytes.skipBytes(length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, Object encryptionData) {
            byte[] all = data.toByteArray();
            // offset counts bytes written after this sample's end. With 10 bytes recorded, size 3
            // and offset 2, end is 8 and the sample is bytes 5 to 7.
            int end = all.length - offset;
            sampleBytes.add(Arrays.copyOfRange(all, end - size, end));
            samples.add(new long[] {timeUs, flags, size});
        }
    }
}
