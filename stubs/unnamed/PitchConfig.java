/*
 * Stands in for the media player library's time-stretch settings and positions: channels per
 * frame, buffer size in frames, the rows reached in the value, history and output buffers, the
 * longest period searched, the resampling stride and whether scores may be trusted (minValid).
 */
package unnamed;

public final class PitchConfig {
    public int channels;
    public int size;
    public int valueIndex;
    public int historyIndex;
    public int outputIndex;
    public int maxPeriod;
    public int stride;
    public int minValid;
}
