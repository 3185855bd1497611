/*
 * Stands in for the media player library's MP4 extractor as used for the video embedded in a
 * motion photo. It accepts a stream that starts with an 'ftyp' box, publishes one video track
 * (container video/mp4; the coding inside is not read, the decoder being a device not rebuilt
 * here) with an unseekable map, and hands the content of each 'mdat' box as one key-frame sample
 * at time 0. Other boxes are skipped, a large one by asking the caller to move the input on.
 */
package unnamed;

import java.io.IOException;

public final class EmbeddedImageExtractor implements ContainerExtractor {
    private static final int FTYP = 0x66747970;
    private static final int MDAT = 0x6D646174;
    private static final int MAXIMUM_SKIP = 256 * 1024;

    public final ParserFactory parserFactory;
    public final int flags;
    private final ParseableBytes boxHeader = new ParseableBytes(8);
    private TrackSink track;

    public EmbeddedImageExtractor(ParserFactory parserFactory, int flags) {
        this.parserFactory = parserFactory;
        this.flags = flags;
    }

    @Override
    public boolean sniff(MediaInput input) throws IOException {
        if (!input.peekFully(boxHeader.data, 0, 8, true)) {
            return false;
        }
        boxHeader.setPosition(4);
        return boxHeader.readInt() == FTYP;
    }

    @Override
    public void init(MediaOutput output) {
        track = output.track(0, 2);
        FormatBuilder format = new FormatBuilder();
        format.containerMimeType = "video/mp4";
        SharedUtil.publishFormat(format, track);
        output.endTracks();
        output.seekMap(new UnseekableMap(-9223372036854775807L));
    }

    @Override
    public int read(MediaInput input, SeekPosition seekPosition) throws IOException {
        if (!input.readFully(boxHeader.data, 0, 8, true)) {
            return -1;
        }
        boxHeader.setPosition(0);
        long bodySize = boxHeader.readUnsignedInt() - 8;
        int type = boxHeader.readInt();
        if (type == MDAT) {
            int size = (int) bodySize;
            for (int remaining = size; remaining > 0; ) {
                remaining -= track.sampleData(input, remaining, false);
            }
            track.sampleMetadata(0L, 1, size, 0, null);
        } else if (bodySize > MAXIMUM_SKIP) {
            seekPosition.position = input.getPosition() + bodySize;
            return 1;
        } else {
            input.skipFully((int) bodySize, false);
        }
        return 0;
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public void release() {
    }
}
