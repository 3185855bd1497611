/*
 * Extractor that recognises a stream by one fixed header value and emits the whole input as a
 * single sample on one track. init publishes the track format from mimeType, sets an unseekable
 * map and enters state 1. read then copies up to 1024 bytes per call into bytesRead until the
 * input ends, writes one sample's metadata and moves to state 2. seek returns to state 1 for
 * position 0, or while already reading.
 */
package unnamed;

import java.io.IOException;

public final class FixedHeaderExtractor implements ContainerExtractor
{
    public final String mimeType;
    public MediaOutput output;
    public TrackSink trackOutput;
    public int bytesRead;
    public byte state;
    public final int headerValue;
    public final int headerLength;

    public FixedHeaderExtractor(final int headerValue, final int headerLength, final String mimeType) {
        this.headerValue = headerValue;
        this.headerLength = headerLength;
        this.mimeType = mimeType;
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean sniff(final MediaInput input) throws IOException {
        final int headerLength = this.headerLength;
        final int headerValue = this.headerValue;
        // Both values must be set (not -1); headerLength bytes are peeked, but only one unsigned
        // 16-bit read is compared with headerValue.
        t51.s(headerValue != -1 && headerLength != -1);
        final ParseableBytes buffer = new ParseableBytes(headerLength);
        final byte[] data = buffer.data;
        ((DefaultMediaInput)input).peekFully(data, 0, headerLength, false);
        return buffer.readUnsignedShort() == headerValue;
    }

    @Override
    public final int read(final MediaInput input, final SeekPosition seekPosition) throws IOException {
        final byte state = this.state;
        int n = -1;
        if (state != 1) {
            if (state == 2) {
                n = -1;
            }
            else {
                // Before init the state is still 0, so read reaches StateChecks.fail.
                StateChecks.fail();
                n = 0;
            }
            return n;
        }
        this.trackOutput.getClass();
        final int g = this.trackOutput.sampleData(input, 1024, true);
        // A -1 result ends the stream, and the sample size is the total counted; for example, 1024
        // + 1024 + 452 gives one 2500-byte sample at time 0.
        if (g == -1) {
            this.state = 2;
            this.trackOutput.sampleMetadata(0L, 1, this.bytesRead, 0, null);
            this.bytesRead = 0;
            return 0;
        }
        this.bytesRead += g;
        return 0;
    }

    @Override
    public final void seek(final long n, final long n2) {
        if (n != 0L && this.state != 1) {
            return;
        }
        this.state = 1;
        this.bytesRead = 0;
    }

    @Override
    public final void init(final MediaOutput output) {
        this.output = output;
        final TrackSink trackOutput = output.track(1024, 4);
        this.trackOutput = trackOutput;
        final FormatBuilder builder = new FormatBuilder();
        final String mimeType = this.mimeType;
        builder.containerMimeType = MimeTypeUtil.normalize(mimeType);
        builder.mimeType = MimeTypeUtil.normalize(mimeType);
        SharedUtil.publishFormat(builder, trackOutput);
        this.output.endTracks();
        this.output.seekMap(new UnseekableMap(-9223372036854775807L));
        this.state = 1;
    }
}
