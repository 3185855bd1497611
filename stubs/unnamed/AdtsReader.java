/*
 * Stands in for the media player library's ADTS reader, with the members the files use under
 * their short names: i makes the tracks, e consumes a chunk of the stream, a resets the reader for
 * a seek, s is the duration of one frame (-9223372036854775807 until the first header is read)
 * and u the time of the next frame. It finds each ADTS header (sync word, then sample rate,
 * channels and frame length), publishes the AAC format once, and hands each frame's payload to the
 * audio track as one key-frame sample. An ID3 tag in the stream goes as one sample to an ID3
 * track when exposeId3 is set, and is skipped otherwise.
 */
package unnamed;

import java.util.Collections;

public final class AdtsReader {
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    private static final byte[] ID3_MARKER = {'I', 'D', '3'};
    private static final int SEARCHING = 0;
    private static final int READING_HEADER = 1;
    private static final int READING_FRAME = 2;
    private static final int READING_ID3_HEADER = 3;
    private static final int READING_ID3_BODY = 4;

    public long s = -9223372036854775807L;
    public long u;
    private final boolean exposeId3;
    private final String language;
    private final String containerMimeType;
    private TrackSink audioOutput;
    private TrackSink id3Output;
    private String formatId;
    private boolean formatPublished;
    private final byte[] header = new byte[10];
    private int headerBytes;
    private int state = SEARCHING;
    private int previousByte = -1;
    private int id3MarkerBytes;
    private int sampleSize;
    private int bytesRemaining;

    public AdtsReader(boolean exposeId3, String language, int roleFlags, String containerMimeType) {
        this.exposeId3 = exposeId3;
        this.language = language;
        this.containerMimeType = containerMimeType;
    }

    public void i(MediaOutput output, TrackIdGenerator trackIds) {
        int audioId = trackIds.generateNewId();
        formatId = String.valueOf(audioId);
        audioOutput = output.track(audioId, 1);
        if (exposeId3) {
            int id3Id = trackIds.generateNewId();
            id3Output = output.track(id3Id, 5);
            FormatBuilder id3Format = new FormatBuilder();
            id3Format.id = String.valueOf(id3Id);
            id3Format.mimeType = "application/id3";
            SharedUtil.publishFormat(id3Format, id3Output);
        }
    }

    public void a() {
        state = SEARCHING;
        previousByte = -1;
        id3MarkerBytes = 0;
        headerBytes = 0;
    }

    public void e(ParseableBytes data) {
        while (data.bytesLeft() > 0) {
            switch (state) {
                case SEARCHING:
                    findHeader(data);
                    break;
                case READING_HEADER:
                    if (fillHeader(data, headerLength())) {
                        parseHeader();
                    }
                    break;
                case READING_ID3_HEADER:
                    if (fillHeader(data, 10)) {
                        ParseableBytes tagHeader = new ParseableBytes(header, 10);
                        tagHeader.setPosition(6);
                        bytesRemaining = tagHeader.readSynchSafeInt();
                        sampleSize = bytesRemaining + 10;
                        if (id3Output != null) {
                            id3Output.sampleData(new ParseableBytes(header, 10), 10);
                        }
                        state = READING_ID3_BODY;
                    }
                    break;
                default:
                    readBody(data, state == READING_FRAME ? audioOutput : id3Output);
                    break;
            }
        }
    }

    // Looks for an ADTS sync word (twelve set bits, layer 0) or the "ID3" marker of a tag.
    private void findHeader(ParseableBytes data) {
        while (data.bytesLeft() > 0) {
            int value = data.readUnsignedByte();
            if (previousByte == 0xFF && (value & 0xF6) == 0xF0) {
                header[0] = (byte) 0xFF;
                header[1] = (byte) value;
                headerBytes = 2;
                state = READING_HEADER;
                return;
            }
            id3MarkerBytes = value == ID3_MARKER[id3MarkerBytes] ? id3MarkerBytes + 1 : (value == 'I' ? 1 : 0);
            if (id3MarkerBytes == 3) {
                System.arraycopy(ID3_MARKER, 0, header, 0, 3);
                headerBytes = 3;
                id3MarkerBytes = 0;
                state = READING_ID3_HEADER;
                return;
            }
            previousByte = value;
        }
    }

    // Seven header bytes, or nine when a checksum follows (protection bit clear).
    private int headerLength() {
        return (header[1] & 1) == 1 ? 7 : 9;
    }

    private boolean fillHeader(ParseableBytes data, int length) {
        int count = Math.min(data.bytesLeft(), length - headerBytes);
        data.readBytes(header, headerBytes, count);
        headerBytes += count;
        return headerBytes == length;
    }

    private void parseHeader() {
        int profile = (header[2] >> 6) & 3;
        int sampleRateIndex = (header[2] >> 2) & 0xF;
        int channelConfig = (header[2] & 1) << 2 | (header[3] >> 6) & 3;
        int frameLength = (header[3] & 3) << 11 | (header[4] & 0xFF) << 3 | (header[5] & 0xFF) >> 5;
        int length = headerLength();
        previousByte = -1;
        if (sampleRateIndex >= SAMPLE_RATES.length || frameLength < length) {
            state = SEARCHING;
            return;
        }
        if (!formatPublished) {
            int sampleRate = SAMPLE_RATES[sampleRateIndex];
            int objectType = profile + 1;
            FormatBuilder format = new FormatBuilder();
            format.id = formatId;
            format.containerMimeType = containerMimeType;
            format.mimeType = "audio/mp4a-latm";
            format.codecs = "mp4a.40." + objectType;
            format.language = language;
            format.sampleRate = sampleRate;
            format.channelCount = channelConfig == 7 ? 8 : channelConfig;
            // The AAC decoder's configuration: object type, sample rate index, channel config.
            format.initializationData = Collections.singletonList(new byte[] {
                    (byte) (objectType << 3 | sampleRateIndex >> 1),
                    (byte) ((sampleRateIndex & 1) << 7 | channelConfig << 3)});
            SharedUtil.publishFormat(format, audioOutput);
            s = 1024L * 1000000L / sampleRate;
            formatPublished = true;
        }
        sampleSize = frameLength - length;
        bytesRemaining = sampleSize;
        state = READING_FRAME;
    }

    private void readBody(ParseableBytes data, TrackSink output) {
        int count = Math.min(data.bytesLeft(), bytesRemaining);
        if (output != null) {
            output.sampleData(data, count);
        } else {
            data.skipBytes(count);
        }
        bytesRemaining -= count;
        if (bytesRemaining > 0) {
            return;
        }
        if (output != null) {
            output.sampleMetadata(u, 1, sampleSize, 0, null);
        }
        if (state == READING_FRAME) {
            u += s;
        }
        headerBytes = 0;
        previousByte = -1;
        state = SEARCHING;
    }
}
