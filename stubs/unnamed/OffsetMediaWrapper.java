/*
 * Stands in for the media player library's offset wrappers around an extractor's input and
 * output, for a stream embedded at offset bytes into a file. Made from an input, it reads that
 * input and reports positions less offset, so an embedded extractor counts from its own start.
 * Made from an output, it hands tracks and seek maps on to that output; the embedded extractors
 * here send only unseekable maps, which hold no byte positions to shift.
 */
package unnamed;

import java.io.IOException;

public final class OffsetMediaWrapper implements MediaInput, MediaOutput {
    private final DefaultMediaInput input;
    private final MediaOutput output;
    private final long offset;

    public OffsetMediaWrapper(DefaultMediaInput input, long offset) {
        this.input = input;
        this.output = null;
        this.offset = offset;
    }

    public OffsetMediaWrapper(long offset, MediaOutput output) {
        this.input = null;
        this.output = output;
        this.offset = offset;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        return input.read(target, offset, length);
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return input.readFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
        return input.skipFully(length, allowEndOfInput);
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return input.peekFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public void resetPeekPosition() {
        input.resetPeekPosition();
    }

    @Override
    public long getPosition() {
        return input.getPosition() - offset;
    }

    @Override
    public TrackSink track(int id, int type) {
        return output.track(id, type);
    }

    @Override
    public void endTracks() {
        output.endTracks();
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        output.seekMap(seekMap);
    }
}
