/*
 * Stands in for the media player library's timestamp adjuster, made with the time the first sample
 * is to have.
 */
package unnamed;

public final class TimeAdjuster {
    public final long firstSampleTimestampUs;

    public TimeAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
