/*
 * Stands in for the media player library's audio time-stretch buffers as the speed-changing loop
 * drives them: read frames in, search the repeating period, blend and interpolate rows, write
 * frames out.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface PitchSink {

    void blendRows(int count, int channels, int outRow, int fromRow, int toRow);

    void clearValues(int start, int rows);

    void commitScores();

    void computeAverages(int start, int period);

    int estimateAveragePeriod(int minPeriod, int maxPeriod);

    int estimatePeriod(int start, int minPeriod, int maxPeriod);

    void ensureHistoryCapacity(int count);

    void ensureOutputCapacity(int count);

    void ensureValuesCapacity(int count);

    void flush();

    int getChannelCount();

    Object getHistory();

    Object getOutput();

    Object getValues();

    boolean isReliable();

    void readValues(int byteCount, ByteBuffer buffer);

    void writeOutput(int frames, ByteBuffer buffer);

    void interpolate(int row, long start, long size);
}
