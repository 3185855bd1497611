/*
 * Stands in for the media player library's parsable byte array: a byte array with a read position
 * and a limit, read as big-endian numbers and strings.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public class ParseableBytes {
    public byte[] data;
    public int position;
    public int limit;

    public ParseableBytes() {
        this(new byte[0], 0);
    }

    public ParseableBytes(int size) {
        this(new byte[size], size);
    }

    public ParseableBytes(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return readUnsignedShort() << 8 | readUnsignedByte();
    }

    public int readInt() {
        return readUnsignedShort() << 16 | readUnsignedShort();
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    public long readUnsignedLong() {
        return readUnsignedInt() << 32 | readUnsignedInt();
    }

    // An ID3 size: four bytes of which only the low seven bits count.
    public int readSynchSafeInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = value << 7 | (readUnsignedByte() & 0x7F);
        }
        return value;
    }

    // A string ended by a zero byte or by the limit; the zero byte is passed over.
    public String readString() {
        int end = position;
        while (end < limit && data[end] != 0) {
            end++;
        }
        String text = new String(data, position, end - position, StandardCharsets.UTF_8);
        position = end < limit ? end + 1 : end;
        return text;
    }
}
