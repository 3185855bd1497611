/*
 * Returns, through TimestampSource, the presentation time in microseconds that was fixed at
 * construction.
 */
package unnamed;

public final class ThumbnailTimestamp implements TimestampSource {
    public final long presentationTimeUs;

    public ThumbnailTimestamp(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public final long getPresentationTimeUs() {
        return presentationTimeUs;
    }
}
