/*
 * Stands in for the media player library's TrueHD sample rechunker, which groups TrueHD access
 * units into samples; nothing feeds it yet.
 */
package unnamed;

public final class TrueHdSampleRechunker {
}
