/*
 * Stands in for the media player library's parsable bit array: reads big-endian bit fields from a
 * byte array, with the position counted in bits.
 */
package unnamed;

public class BitReader {
    private final byte[] data;
    private final int limit;
    private int bitPosition;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public void setPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    public int getBytePosition() {
        return bitPosition >> 3;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    public void skipBytes(int count) {
        bitPosition += count << 3;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            int bit = data[bitPosition >> 3] >> (7 - (bitPosition & 7)) & 1;
            value = value << 1 | bit;
        }
        return value;
    }

    public void readBytes(byte[] target, int length) {
        for (int i = 0; i < length; i++) {
            target[i] = (byte) readBits(8);
        }
    }
}
