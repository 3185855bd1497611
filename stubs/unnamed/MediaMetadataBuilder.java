/*
 * Stands in for the media player library's media metadata builder, which a metadata entry may fill
 * (SampleMetadataProvider.consumeMetadata); no entry here fills it.
 */
package unnamed;

public final class MediaMetadataBuilder {
}
