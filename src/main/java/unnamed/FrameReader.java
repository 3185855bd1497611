/*
 * Declares how a reader seeks by time, picks a track sample and reads sample data.
 */
package unnamed;

import java.io.IOException;

public interface FrameReader {

    void seekToTime(long timeUs);

    void setTrackSample(int trackIndex, long sampleIndex);

    boolean readSampleData(MediaInput extractorInput, long position) throws IOException;
}
