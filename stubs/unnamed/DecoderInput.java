/*
 * Stands in for the media player library's metadata input buffer, the sample a metadata decoder is
 * given; the decoders here read only the byte buffer passed beside it.
 */
package unnamed;

public class DecoderInput {
}
