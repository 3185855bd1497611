/*
 * Stands in for the media player library's seek map, which an extractor hands to its output to say
 * how the stream can be sought.
 */
package unnamed;

public interface SeekMap {
}
