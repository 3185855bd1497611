/*
 * Stands in for the media player library's simple metadata decoder: a decoder that turns one
 * buffer of a metadata track into metadata entries.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class BufferMetadataDecoder {

    public abstract MetadataBundle decode(DecoderInput input, ByteBuffer buffer);
}
