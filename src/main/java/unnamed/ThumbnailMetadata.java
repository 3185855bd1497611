/*
 * Value object for a presentation time in microseconds. Two instances are equal only when both are
 * exactly this class and hold the same time, and the hash comes from that time alone, so equal
 * objects hash equally.
 */
package unnamed;

public final class ThumbnailMetadata implements SampleMetadataProvider {
    public final long presentationTimeUs;

    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ThumbnailMetadata thumbnailMetadata = (ThumbnailMetadata) other;
        return presentationTimeUs == thumbnailMetadata.presentationTimeUs;
    }

    @Override
    public final int hashCode() {
        return Longs.hashCode(presentationTimeUs) + 527;
    }

    @Override
    public final String toString() {
        return "ThumbnailMetadata: presentationTimeUs=" + presentationTimeUs;
    }
}
