/*
 * Builds the clock field of a program-stream pack header and checks TimestampReader.readTimestamp.
 * The reader must decode the clock without moving the cursor. It must return UNSET when a marker
 * bit is cleared or when only eight of the nine bytes are readable.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimestampReaderTest {
    /**
     * Long.MIN_VALUE + 1, the value the reader returns when it gives no clock.
     */
    private static final long UNSET = -9223372036854775807L;

    // The system clock field of an MPEG program-stream pack header, with its marker bits, a zero
    // extension and a mux rate of 1.
    private static byte[] packClock(long clock) {
        return new MediaBytes().add(
                (int) (0x44 | (clock >> 27 & 0x38) | (clock >> 28 & 3)),
                (int) (clock >> 20 & 0xFF),
                (int) ((clock >> 12 & 0xF8) | 4 | (clock >> 13 & 3)),
                (int) (clock >> 5 & 0xFF),
                (int) ((clock << 3 & 0xF8) | 4),
                1, 0, 0, 7).toArray();
    }

    @Test
    public void readsTheClockOfAPackHeaderWithoutMovingTheCursor() {
        long clock = 0x1A2B3C4D5L;
        // packClock yields nine bytes, and all nine are made readable here.
        ParseableBytes bytes = new ParseableBytes(packClock(clock), 9);
        assertEquals(clock, TimestampReader.readTimestamp(bytes));
        assertEquals(0, bytes.position);
    }

    @Test
    public void brokenMarkerOrShortFieldGivesUnset() {
        byte[] broken = packClock(12345L);
        // Clears the bit of value 4 in the third byte, a marker bit that packClock sets.
        broken[2] &= ~4;
        assertEquals(UNSET, TimestampReader.readTimestamp(new ParseableBytes(broken, 9)));
        // The same valid bytes with only eight readable give UNSET, so the reader needs the ninth.
        assertEquals(UNSET, TimestampReader.readTimestamp(new ParseableBytes(packClock(12345L), 8)));
    }
}
