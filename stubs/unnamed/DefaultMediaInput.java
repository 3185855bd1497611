/*
 * Stands in for the media player library's default extractor input: reads a stream from a given
 * position, keeping the bytes peeked ahead in a buffer until they are read. position is the
 * stream offset of the next byte read, length the stream's length or -1 when unknown, and
 * peekPosition how far past position the next peek starts (callers set it to 0 to peek again from
 * position).
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class DefaultMediaInput implements MediaInput {
    public long position;
    public final long length;
    public int peekPosition;
    private final InputStream source;
    private byte[] peekBuffer = new byte[8192];
    private int peekLength;

    public DefaultMediaInput(InputStream source, long position, long length) {
        this.source = source;
        this.position = position;
        this.length = length;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        int count;
        if (length == 0) {
            return 0;
        } else if (peekLength > 0) {
            count = Math.min(length, peekLength);
            System.arraycopy(peekBuffer, 0, target, offset, count);
            dropPeeked(count);
        } else {
            count = source.read(target, offset, length);
            if (count <= 0) {
                return -1;
            }
        }
        position += count;
        return count;
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int done = 0;
        while (done < length) {
            int count = read(target, offset + done, length - done);
            if (count == -1) {
                return endOfInput(done, allowEndOfInput);
            }
            done += count;
        }
        return true;
    }

    @Override
    public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
        byte[] scrap = new byte[Math.min(length, 4096)];
        int done = 0;
        while (done < length) {
            int count = read(scrap, 0, Math.min(scrap.length, length - done));
            if (count == -1) {
                return endOfInput(done, allowEndOfInput);
            }
            done += count;
        }
        return true;
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(peekBuffer, peekPosition - length, target, offset, length);
        return true;
    }

    // Moves the peek position on by length bytes, reading them into the peek buffer as needed.
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        int needed = peekPosition + length;
        if (needed > peekBuffer.length) {
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(needed, peekBuffer.length * 2));
        }
        while (peekLength < needed) {
            int count = source.read(peekBuffer, peekLength, needed - peekLength);
            if (count <= 0) {
                return endOfInput(peekLength - peekPosition, allowEndOfInput);
            }
            peekLength += count;
        }
        peekPosition = needed;
        return true;
    }

    @Override
    public void resetPeekPosition() {
        peekPosition = 0;
    }

    @Override
    public long getPosition() {
        return position;
    }

    private void dropPeeked(int count) {
        peekLength -= count;
        System.arraycopy(peekBuffer, count, peekBuffer, 0, peekLength);
        peekPosition = Math.max(0, peekPosition - count);
    }

    // End of input before any byte of a request is allowed when the caller says so; part way
    // through a request it is an error.
    private static boolean endOfInput(int doneBytes, boolean allowEndOfInput) throws EOFException {
        if (allowEndOfInput && doneBytes == 0) {
            return false;
        }
        throw new EOFException();
    }
}
