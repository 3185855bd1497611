/*
 * Extracts ADTS audio from a byte stream by handing each 2048-byte chunk it reads to the AdtsReader
 * reader. sniff skips leading ID3 tags and looks for a run of valid frame headers. read can first
 * scan up to 1000 headers to average the frame size, sends a seek map to output once, and then
 * feeds data to AdtsReader. skipId3Tag records where the first frame starts, which the constant-bitrate
 * seek map uses. init must run before read, since read dereferences output; seek resets AdtsReader and
 * stores a time that the next read applies.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class AdtsExtractor implements ContainerExtractor {
    public final int flags;
    public final AdtsReader reader;
    public final ParseableBytes buffer;
    public final BitReader bits;
    public int averageFrameSize;
    public final ParseableBytes scratch;
    public MediaOutput output;
    /**
     * Set by the first skipId3Tag call and -1 until then.
     */
    public long firstFrameOffset;
    public boolean hasScanned;
    public boolean hasSeekMap;
    public long seekTimeUs;
    /**
     * Cleared by seek so that the next read copies seekTimeUs into reader.u exactly once.
     */
    public boolean seekNeedsReset;

    public AdtsExtractor(int flags) {
        this.flags = flags;
        this.reader = new AdtsReader(true, null, 0, "audio/mp4a-latm");
        this.buffer = new ParseableBytes(2048);
        this.averageFrameSize = -1;
        this.firstFrameOffset = -1L;
        this.scratch = new ParseableBytes(10);
        this.bits = new BitReader(scratch.data, scratch.data.length);
    }

    @Override
    public final boolean sniff(MediaInput input) throws IOException {
        DefaultMediaInput stream = (DefaultMediaInput) input;
        int startOffset;
        int offset = startOffset = skipId3Tag(stream);
        int validFrames = 0;
        int validFrameBytes = 0;

        // Looks for several consecutive ADTS sync words within the first 8 KiB.
        do {
            ParseableBytes scratch = this.scratch;
            stream.peekFully(scratch.data, 0, 2, false);
            scratch.setPosition(0);
            // The mask keeps the 12 sync bits and the two layer bits, so only the sync pattern
            // with layer zero counts.
            boolean isStartCode = (scratch.readUnsignedShort() & 0xFFF6) == 65520;
            if (isStartCode) {
                ++validFrames;
                // Example with 100-byte frames: at the fourth header validFrames is 4 and
                // validFrameBytes is 300, above 188, so the stream is accepted; a frame's length
                // is added only after this check.
                if (validFrames >= 4 && validFrameBytes > 188) {
                    return true;
                }

                stream.peekFully(scratch.data, 0, 4, false);
                BitReader bits = this.bits;
                bits.setPosition(14);
                // The 13-bit ADTS frame length includes the header, and 6 header bytes have
                // already been peeked, so frameLength - 6 bytes remain to skip.
                int frameLength = bits.readBits(13);
                // A length of 6 or less cannot hold a frame, so it is handled like a missing sync
                // word.
                if (frameLength > 6) {
                    stream.advancePeekPosition(frameLength - 6, false);
                    validFrameBytes += frameLength;
                    continue;
                }

                // On a failed match stream.o is reset and the stream is moved to offset, one byte
                // past the previous start, before the counters are cleared below.
                offset++;
                stream.peekPosition = 0;
                stream.advancePeekPosition(offset, false);
            } else {
                offset++;
                stream.peekPosition = 0;
                stream.advancePeekPosition(offset, false);
            }

            validFrames = 0;
            validFrameBytes = 0;
        } while (offset - startOffset < 8192);

        return false;
    }

    @Override
    public final int read(MediaInput input, SeekPosition seekPoints) throws IOException {
        AdtsReader reader = this.reader;
        this.output.getClass();

        long streamSize = ((DefaultMediaInput) input).length;
        int flags = this.flags;
        boolean shouldScanForAverageFrame = (flags & 2) != 0;

        // Scanning runs when flag 2 is set, or when flag 1 is set and the stream length is known,
        // and only once because hasScanned guards it.
        if (shouldScanForAverageFrame || (flags & 1) != 0 && streamSize != -1L) {
            BitReader bits = this.bits;
            ParseableBytes scratch = this.scratch;
            if (!this.hasScanned) {
                this.averageFrameSize = -1;
                ((DefaultMediaInput) input).peekPosition = 0;
                // ID3 tags are skipped only when ((DefaultMediaInput) input).position is 0.
                boolean shouldSkipId3 = ((DefaultMediaInput) input).position == 0L;
                if (shouldSkipId3) {
                    skipId3Tag((DefaultMediaInput) input);
                }

                String type = "Malformed ADTS stream";
                long totalFrameBytes = 0L;
                int validFrames = 0;

                // Averages the size of up to 1000 frames.
                try {
                    while (true) {
                        byte[] buffer = scratch.data;
                        boolean readComplete = ((DefaultMediaInput) input).peekFully(buffer, 0, 2, true);
                        if (!readComplete) {
                            break;
                        }

                        scratch.setPosition(0);
                        int header = scratch.readUnsignedShort();
                        boolean isStartCode = (header & 0xFFF6) == 65520;
                        if (!isStartCode) {
                            // A non-sync header discards the count, so averageFrameSize ends up -1
                            // rather than averaging the frames read before it.
                            validFrames = 0;
                            break;
                        }

                        readComplete = ((DefaultMediaInput) input).peekFully(scratch.data, 0, 4, true);
                        if (!readComplete) {
                            break;
                        }

                        bits.setPosition(14);
                        int frameLength = bits.readBits(13);
                        if (frameLength <= 6) {
                            this.hasScanned = true;
                            // hasScanned is set before throwing, so a malformed stream is not
                            // scanned again on the next call.
                            throw ParsingException.createForMalformedContainer(type, null);
                        }

                        totalFrameBytes += frameLength;
                        ++validFrames;
                        // Example: frames of 300, 310 and 320 bytes followed by the end of data
                        // give totalFrameBytes 930 and an average of 310.
                        if (validFrames == 1000) {
                            break;
                        }

                        boolean skipped = ((DefaultMediaInput) input).advancePeekPosition(frameLength - 6, true);
                        if (!skipped) {
                            break;
                        }
                    }
                } catch (EOFException e) {
                }

                ((DefaultMediaInput) input).peekPosition = 0;
                // An EOFException ends the scan with the frames counted so far, so a truncated
                // stream still gets an average.
                if (validFrames > 0) {
                    this.averageFrameSize = (int) (totalFrameBytes / validFrames);
                } else {
                    this.averageFrameSize = -1;
                }

                this.hasScanned = true;
            }
        }

        ParseableBytes buffer = this.buffer;
        byte[] bufferArray = buffer.data;
        int bytesRead = ((DefaultMediaInput) input).read(bufferArray, 0, 2048);
        boolean eof = bytesRead == -1;
        boolean hasSeekMap = this.hasSeekMap;
        if (!hasSeekMap) {
            boolean useConstantBitrate = (flags & 1) != 0 && this.averageFrameSize > 0;
            boolean shouldOutputSeekMapNow;
            // When constant bitrate is wanted, the seek map waits until reader.s holds something
            // other than the sentinel, unless the data has ended.
            if (useConstantBitrate && reader.s == -9223372036854775807L && !eof) {
                shouldOutputSeekMapNow = false;
            } else {
                shouldOutputSeekMapNow = true;
            }

            if (shouldOutputSeekMapNow) {
                long frameDurationUs;
                if (useConstantBitrate && (frameDurationUs = reader.s) != -9223372036854775807L) {
                    boolean isConstantBitrate = shouldScanForAverageFrame;
                    int frameSize = this.averageFrameSize;
                    long averageFrameSizeBits = (long) frameSize << 3;
                    // Bits per second from average bytes times 8 times 1,000,000 over
                    // frameDurationUs; 372 bytes and 23220 us give 128165.
                    long bitrate = averageFrameSizeBits * 1000000L / frameDurationUs;
                    dz seekMap = new dz(streamSize, this.firstFrameOffset, (int) bitrate, frameSize, isConstantBitrate, true);
                    this.output.seekMap(seekMap);
                } else {
                    // Otherwise a ni built from the sentinel is sent.
                    this.output.seekMap(new UnseekableMap(-9223372036854775807L));
                }

                // Set only after output, so the seek map is sent at most once per extractor.
                this.hasSeekMap = true;
            }
        }

        if (!eof) {
            buffer.setPosition(0);
            buffer.setLimit(bytesRead);
            if (!this.seekNeedsReset) {
                AdtsReader frameReader = this.reader;
                long seekTime = this.seekTimeUs;
                frameReader.u = seekTime;
                this.seekNeedsReset = true;
            }

            AdtsReader frameReader = this.reader;
            ParseableBytes packet = this.buffer;
            frameReader.e(packet);
            return 0;
        } else {
            // -1 is returned once read reports the end of data; 0 is returned after each chunk is
            // handed to the reader.
            return -1;
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Only the reader and the pending seek time change; the scan result and the seek map stay
        // as they were.
        this.seekNeedsReset = false;
        this.reader.a();
        this.seekTimeUs = timeUs;
    }

    public final int skipId3Tag(DefaultMediaInput stream) throws IOException {
        int totalLength = 0;

        while (true) {
            ParseableBytes scratch = this.scratch;
            stream.peekFully(scratch.data, 0, 10, false);
            scratch.setPosition(0);

            // 4801587 is the "ID3" tag marker.
            int id3FrameId = scratch.readUnsignedInt24();
            boolean isId3Frame = id3FrameId == 4801587;
            if (!isId3Frame) {
                // After the last tag the stream is moved to the end of all tags, and that length
                // is what sniff uses as its start offset.
                stream.peekPosition = 0;
                stream.advancePeekPosition(totalLength, false);
                if (this.firstFrameOffset == -1L) {
                    this.firstFrameOffset = totalLength;
                }

                return totalLength;
            }

            // Skips three header bytes after the marker and reads the tag size; that size leaves
            // out the 10-byte header, hence the +10, and the loop then checks for another tag
            // right after.
            scratch.skipBytes(3);
            int frameSize = scratch.readSynchSafeInt();
            totalLength += frameSize + 10;
            stream.advancePeekPosition(frameSize, false);
        }
    }

    @Override
    public final void init(MediaOutput output) {
        // Stores output for read and registers the reader with it before output.endTracks() is called.
        this.output = output;
        TrackIdGenerator tracks = new TrackIdGenerator(0, 1);
        AdtsReader reader = this.reader;
        reader.i(output, tracks);
        output.endTracks();
    }

    @Override
    public final void release() {
    }
}
