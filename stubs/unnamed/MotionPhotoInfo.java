/*
 * Stands in for the media player library's motion photo metadata: where the still photo and the
 * embedded video lie in the file, and the photo's time (-9223372036854775807 when unknown).
 */
package unnamed;

public final class MotionPhotoInfo implements SampleMetadataProvider {
    public final long photoStartPosition;
    public final long photoSize;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;

    public MotionPhotoInfo(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }
}
