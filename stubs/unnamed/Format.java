/*
 * Stands in for the media player library's format: what a track holds, as set on a FormatBuilder.
 * p is the sample MIME type and B the frame rate, the names the files read them under; -1 marks an
 * unset number.
 */
package unnamed;

import java.util.List;

public final class Format {
    public final String id;
    public final String containerMimeType;
    public final String p;
    public final String codecs;
    public final String language;
    public final int sampleRate;
    public final int channelCount;
    public final float B;
    public final List<byte[]> initializationData;
    public final MetadataBundle metadata;

    Format(FormatBuilder builder) {
        this.id = builder.id;
        this.containerMimeType = builder.containerMimeType;
        this.p = builder.mimeType;
        this.codecs = builder.codecs;
        this.language = builder.language;
        this.sampleRate = builder.sampleRate;
        this.channelCount = builder.channelCount;
        this.B = builder.frameRate;
        this.initializationData = builder.initializationData;
        this.metadata = builder.metadata;
    }
}
