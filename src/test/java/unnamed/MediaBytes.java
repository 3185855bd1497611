/*
 * Builds byte streams for the extractor tests and runs an extractor over them.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A chainable byte builder: each add appends to one growing buffer, and toArray copies out
 * everything written so far.
 */
final class MediaBytes {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    /**
     * ByteArrayOutputStream.write keeps only the low 8 bits of each int, so 0x1FC would be written
     * as 0xFC.
     */
    MediaBytes add(int... values) {
        for (int value : values) {
            bytes.write(value);
        }
        return this;
    }

    /**
     * ISO-8859-1 gives exactly one byte per character, so a text's length equals its byte count,
     * which the length bytes in MetadataParserTest rely on.
     */
    MediaBytes add(String text) {
        bytes.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
        return this;
    }

    /**
     * Writes the low 32 bits big-endian, high byte first: 0xFFFFFFF0L becomes FF FF FF F0, and
     * 3000 becomes 00 00 0B B8.
     */
    MediaBytes addInt(long value) {
        return add((int) (value >> 24) & 0xFF, (int) (value >> 16) & 0xFF, (int) (value >> 8) & 0xFF, (int) value & 0xFF);
    }

    MediaBytes addBytes(byte[] values) {
        bytes.writeBytes(values);
        return this;
    }

    byte[] toArray() {
        return bytes.toByteArray();
    }

    static DefaultMediaInput input(byte[] data) {
        return new DefaultMediaInput(new ByteArrayInputStream(data), 0, data.length);
    }

    // Reads the whole input into a new recording output, as a player does after a sniff.
    static RecordingOutput extract(ContainerExtractor extractor, byte[] data) throws IOException {
        // init hands the extractor its output before the first read.
        RecordingOutput output = new RecordingOutput();
        extractor.init(output);
        readAll(extractor, input(data));
        return output;
    }

    /**
     * Calls read until it returns anything but 0 and hands back that result; the same SeekPosition
     * is reused across calls and never acted on here.
     */
    static int readAll(ContainerExtractor extractor, MediaInput input) throws IOException {
        SeekPosition seekPosition = new SeekPosition();
        int result;
        while ((result = extractor.read(input, seekPosition)) == 0) {
        }
        return result;
    }
}
