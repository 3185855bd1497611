/*
 * Scans a HEIC file box by box, skipping each box until one whose type matches the constant
 * checked in read, then hands that box's payload to an EmbeddedImageExtractor. All work runs in
 * read, driven by the state byte. Reading and skipping loop back to state 0. The matching box
 * publishes an image/heic track and moves to sniffing, and a successful sniff moves to delegated
 * reading. The payload offset is kept so input and output given to the sub-extractor are wrapped
 * with it, and seek positions it reports are shifted back to absolute ones.
 */
package unnamed;

import java.io.IOException;

public final class HeicExtractor implements ContainerExtractor {
    /**
     * Box length including its own header; replaced by the 64-bit value when the 32-bit field is
     * 1.
     */
    public long boxSize;
    public int boxType;

    public MediaOutput output;
    /**
     * Absolute input position just past the matching box's header; -1 until that box is found and
     * again after a seek to 0.
     */
    public long startOfMdatPosition = -1L;
    /**
     * The input that the cached tempExtractorOutput wraps; read compares against it and rebuilds
     * the wrapper when a different input object arrives.
     */
    public DefaultMediaInput tempExtractorInput;
    public OffsetMediaWrapper tempExtractorOutput;

    public EmbeddedImageExtractor underlyingImageReader;
    /**
     * Header bytes consumed for the current box: 0 before reading, 8 for a normal header, 16 with
     * an extended size.
     */
    public int atomHeaderBytesRead;
    /**
     * Room for an 8-byte header plus an 8-byte extended size.
     */
    public final ParseableBytes atomHeader = new ParseableBytes(16);

    // 0 read box header, 1 skip box, 2 sniff embedded image, 3 read embedded image, 4 done
    public byte state = 0;

    @Override
    public final void init(MediaOutput output) {
        this.output = output;
    }

    @Override
    public final boolean sniff(MediaInput input) throws IOException {
        return MiscUtil.sniffImageContainer((DefaultMediaInput) input, true);
    }

    @Override
    public final int read(MediaInput input, SeekPosition seekPosition) throws IOException {
        // Each state either returns or sets a new state and continues, so one call can walk past
        // several boxes before returning.
        while (true) {
            byte currentState = this.state;
            if (currentState != 0) {
                if (currentState != 1) {
                    if (currentState != 2) {
                        if (currentState != 3) {
                            if (currentState == 4) {
                                return -1;
                            }
                            StateChecks.fail();
                            return 0;
                        }
                        // The wrapper is rebuilt when missing or when a different input object is
                        // passed, so positions stay relative to startOfMdatPosition for whichever
                        // input is current.
                        if (this.tempExtractorOutput == null || input != this.tempExtractorInput) {
                            DefaultMediaInput defaultInput = this.tempExtractorInput = (DefaultMediaInput) input;
                            long start = this.startOfMdatPosition;
                            this.tempExtractorOutput = new OffsetMediaWrapper(defaultInput, start);
                        }
                        EmbeddedImageExtractor reader = this.underlyingImageReader;
                        reader.getClass();
                        int result = reader.read(this.tempExtractorOutput, seekPosition);
                        // A result of 1 comes with a position in seekPosition relative to the
                        // payload; adding the offset makes it absolute, e.g. 200 with a payload
                        // starting at 1000 becomes 1200.
                        if (result == 1) {
                            seekPosition.position += this.startOfMdatPosition;
                        }
                        return result;
                    }
                    // Created once and kept across seeks to non-zero positions; a seek to 0 drops
                    // it so it is built again here.
                    if (this.underlyingImageReader == null) {
                        ParserFactory factory = ParserFactories.DEFAULT;
                        this.underlyingImageReader = new EmbeddedImageExtractor(factory, 8);
                    }
                    long start = this.startOfMdatPosition;
                    DefaultMediaInput defaultInput = (DefaultMediaInput) input;
                    // The sniff reads through a fresh wrapper starting at the payload, and that
                    // same wrapper is kept for state 3.
                    OffsetMediaWrapper wrappedInput = this.tempExtractorOutput = new OffsetMediaWrapper(defaultInput, start);
                    if (this.underlyingImageReader.sniff(wrappedInput)) {
                        EmbeddedImageExtractor reader = this.underlyingImageReader;
                        long offset = this.startOfMdatPosition;
                        MediaOutput mediaOutput = this.output;
                        mediaOutput.getClass();
                        reader.init(new OffsetMediaWrapper(offset, mediaOutput));
                        this.state = 3;
                        continue;
                    }
                    // When the payload is not accepted, tracks end with an unseekable map and the
                    // next pass returns -1 from state 4.
                    MediaOutput mediaOutput = this.output;
                    mediaOutput.getClass();
                    mediaOutput.endTracks();
                    this.output.seekMap(new UnseekableMap(-9223372036854775807L));
                    this.state = 4;
                    continue;
                }
                // Skips the rest of an unwanted box, e.g. a 24-byte box with an 8-byte header
                // skips 16, and an extended 40-byte box with a 16-byte header skips 24; the count
                // is narrowed to int.
                int remaining = (int) (this.boxSize - this.atomHeaderBytesRead);
                ((DefaultMediaInput) input).skipFully(remaining, false);
                this.atomHeaderBytesRead = 0;
                this.state = 0;
                continue;
            }
            int bytesRead = this.atomHeaderBytesRead;
            ParseableBytes header = this.atomHeader;
            if (bytesRead == 0) {
                byte[] data = header.data;
                // End of input before a new header finishes the file, leaving the extractor in
                // state 4.
                if (!((DefaultMediaInput) input).readFully(data, 0, 8, true)) {
                    MediaOutput mediaOutput = this.output;
                    mediaOutput.getClass();
                    mediaOutput.endTracks();
                    this.output.seekMap(new UnseekableMap(-9223372036854775807L));
                    this.state = 4;
                    return -1;
                }
                this.atomHeaderBytesRead = 8;
                header.setPosition(0);
                this.boxSize = header.readUnsignedInt();
                this.boxType = header.readInt();
            }
            long size = this.boxSize;
            if (size == 1L) {
                // 64-bit extended box size follows the header
                byte[] data = header.data;
                ((DefaultMediaInput) input).readFully(data, 8, 8, false);
                this.atomHeaderBytesRead += 8;
                // The buffer position is already 8 after the two reads above, so this reads the 8
                // bytes just filled at offset 8.
                size = header.readUnsignedLong();
                this.boxSize = size;
            }
            // box type 'mpvd'
            if (this.boxType == 1836086884) {
                long position = ((DefaultMediaInput) input).position;
                this.startOfMdatPosition = position;
                long headerLength = this.atomHeaderBytesRead;
                // Box start is position minus header length and payload length is size minus
                // header length, e.g. a 16-byte extended header ending at 500 with size 116 gives
                // start 484 and length 100.
                MotionPhotoInfo info = new MotionPhotoInfo(0L, position - headerLength, -9223372036854775807L, position, size - headerLength);
                MediaOutput mediaOutput = this.output;
                mediaOutput.getClass();
                TrackSink track = mediaOutput.track(1024, 4);
                FormatBuilder format = new FormatBuilder();
                format.mimeType = MimeTypeUtil.normalize("image/heic");
                SampleMetadataProvider[] entries = {info};
                format.metadata = new MetadataBundle(entries);
                SharedUtil.publishFormat(format, track);
                this.state = 2;
                continue;
            }
            this.state = 1;
        }
    }

    @Override
    public final void release() {
        EmbeddedImageExtractor reader = this.underlyingImageReader;
        if (reader != null) {
            reader.getClass();
            this.underlyingImageReader = null;
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        // A seek to 0 restarts parsing from the first box; other positions reach the sub-extractor
        // unchanged, and only while it is active in state 3.
        if (position == 0L) {
            this.state = 0;
            this.atomHeaderBytesRead = 0;
            this.startOfMdatPosition = -1L;
            if (this.underlyingImageReader != null) {
                this.underlyingImageReader = null;
                return;
            }
        } else if (this.state == 3) {
            EmbeddedImageExtractor reader = this.underlyingImageReader;
            reader.getClass();
            reader.seek(position, timeUs);
        }
    }
}
