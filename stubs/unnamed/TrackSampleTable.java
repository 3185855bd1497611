/*
 * Stands in for the media player library's MP4 sample table, the sample positions, sizes and times
 * of one track; nothing reads it yet.
 */
package unnamed;

public final class TrackSampleTable {
}
