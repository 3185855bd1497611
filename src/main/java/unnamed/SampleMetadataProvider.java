package unnamed;

public interface SampleMetadataProvider
{
    default zm0 getFormat() {
        return null;
    }

    default void consumeMetadata(final ai1 metadata) {
    }

    default byte[] getExtraData() {
        return null;
    }
}
