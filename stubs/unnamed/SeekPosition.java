/*
 * Stands in for the media player library's position holder: where an extractor's read wants the
 * input to continue from when it returns 1.
 */
package unnamed;

public final class SeekPosition {
    public long position;
}
