/*
 * Stands in for the media player library's extractor: a parser that recognises a container
 * (sniff), is given an output (init), and then reads the input into that output piece by piece
 * (read returns 0 to go on, 1 when it wants the input moved to seekPosition, -1 at the end).
 */
package unnamed;

import java.io.IOException;

public interface ContainerExtractor {

    boolean sniff(MediaInput input) throws IOException;

    void init(MediaOutput output);

    int read(MediaInput input, SeekPosition seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();
}
