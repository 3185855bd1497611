/*
 * Stands in for the media player library's format builder: fields set one by one, then build
 * makes the format (zm0). mimeType is the sample MIME type.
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

    public zm0 build() {
        return new zm0(this);
    }
}
