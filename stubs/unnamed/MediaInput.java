/*
 * Stands in for the media player library's extractor input: bytes read in order, with a peek
 * position ahead of the read position. The first-commit extractors cast it to DefaultMediaInput.
 */
package unnamed;

import java.io.IOException;

public interface MediaInput {

    int read(byte[] target, int offset, int length) throws IOException;

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    boolean skipFully(int length, boolean allowEndOfInput) throws IOException;

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void resetPeekPosition();

    long getPosition();
}
