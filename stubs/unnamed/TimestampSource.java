/*
 * Stands in for the UI library's provider of one position, read as getPresentationTimeUs.
 */
package unnamed;

public interface TimestampSource {
    long getPresentationTimeUs();
}
