/*
 * Stands in for the media player library's format builder: fields set one by one, then build
 * makes the format (Format). mimeType is the sample MIME type.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class FormatBuilder {
    public String id;
    public String containerMimeType;
    public String mimeType;
    public String codecs;
    public String language;
    public int sampleRate = -1;
    public int channelCount = -1;
    public float frameRate = -1f;
    public List<byte[]> initializationData = Collections.emptyList();
    public MetadataBundle metadata;

    public Format build() {
        return new Format(this);
    }
}
