/*
 * Holds the state for reading 33-bit timestamps from a byte stream. Static helpers decode
 * big-endian ints and a 9-byte timestamp field. Instances keep first, previous and last
 * timestamps, a scratch ParseableBytes and a TimeAdjuster. reset empties the scratch buffer and sets
 * the input's peek position to 0, and both variants set up the same state.
 */
package unnamed;

public final class TimestampReader {
    public final byte variant;
    public long firstTimestamp;
    public boolean hasContent;
    public boolean hasPendingSeek;
    public boolean isSeekable;
    public long lastTimestamp;
    public long previousTimestamp;
    public final ParseableBytes scratch;
    public final TimeAdjuster timestampAdjuster;

    public TimestampReader(byte variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                TimeAdjuster timestampAdjuster = new TimeAdjuster(0L);
                this.timestampAdjuster = timestampAdjuster;
                // All three timestamps start at the same value readTimestamp returns when no
                // timestamp is found, marking them as not yet known.
                this.firstTimestamp = -9223372036854775807L;
                this.previousTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.scratch = new ParseableBytes();
                return;
            default:
                TimeAdjuster defaultAdjuster = new TimeAdjuster(0L);
                this.timestampAdjuster = defaultAdjuster;
                this.firstTimestamp = -9223372036854775807L;
                this.previousTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.scratch = new ParseableBytes();
                return;
        }
    }

    public static int readBigEndianInt(byte[] data, int offset) {
        // Masking each byte with 255 stops sign extension. Bytes 00 00 01 02 give 258, and a first
        // byte of FF makes the result negative.
        return ((data[offset] & 255) << 24) | ((data[offset + 1] & 255) << 16) | ((data[offset + 2] & 255) << 8) | (data[offset + 3] & 255);
    }

    public static long readTimestamp(ParseableBytes timestampBuffer) {
        int position = timestampBuffer.position;
        if (timestampBuffer.bytesLeft() >= 9) {
            byte[] bytes = new byte[9];
            timestampBuffer.readBytes(bytes, 0, 9);
            // The position is put back after the 9-byte read, so the cursor does not move whether
            // or not a timestamp is found. Fewer than 9 remaining bytes skip the check entirely.
            timestampBuffer.setPosition(position);
            // Checks the marker bits before assembling the 33-bit timestamp.
            if ((bytes[0] & 196) == 68 && (bytes[2] & 4) == 4 && (bytes[4] & 4) == 4 && (bytes[5] & 1) == 1 && (bytes[8] & 3) == 3) {
                // Seven bit groups are joined: 3 and then 2 bits from byte 0, all of byte 1, 5 and
                // then 2 bits from byte 2, all of byte 3, and the top 5 bits of byte 4, 33 bits in
                // all. Masking each byte before shifting makes the sign of the widened bytes
                // irrelevant.
                long firstByte = bytes[0];
                long thirdByte = bytes[2];
                return (((firstByte & 56) >> 3) << 30) | ((firstByte & 3) << 28) | ((bytes[1] & 255L) << 20) | (((thirdByte & 248) >> 3) << 15) | ((thirdByte & 3) << 13) | ((bytes[3] & 255L) << 5) | ((bytes[4] & 248L) >> 3);
            }
        }
        return -9223372036854775807L;
    }

    public final void reset(DefaultMediaInput input) {
        switch (this.variant) {
            // Every variant resets the scratch cursor, hasContent and peekPosition in exactly the
            // same way.
            case 0:
                byte[] empty = ByteArrays.EMPTY;
                this.scratch.reset(empty, empty.length);
                this.hasContent = true;
                input.peekPosition = 0;
                return;
            default:
                byte[] emptyBytes = ByteArrays.EMPTY;
                this.scratch.reset(emptyBytes, emptyBytes.length);
                this.hasContent = true;
                input.peekPosition = 0;
                return;
        }
    }
}
