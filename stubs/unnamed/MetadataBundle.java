/*
 * Stands in for the media player library's metadata: the entries decoded from a stream or attached
 * to a format.
 */
package unnamed;

import java.util.List;

public final class MetadataBundle {
    public final SampleMetadataProvider[] entries;

    public MetadataBundle(SampleMetadataProvider... entries) {
        this.entries = entries;
    }

    public MetadataBundle(List<? extends SampleMetadataProvider> entries) {
        this(entries.toArray(new SampleMetadataProvider[0]));
    }
}
