/*
 * All three methods have defaults: no Format, no extra data, and the metadata left untouched.
 */
package unnamed;

public interface SampleMetadataProvider
{
    default Format getFormat() {
        return null;
    }

    default void consumeMetadata(final MediaMetadataBuilder metadata) {
    }

    default byte[] getExtraData() {
        return null;
    }
}
