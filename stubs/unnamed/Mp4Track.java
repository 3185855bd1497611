/*
 * Stands in for the media player library's MP4 track description, with the fields the files read
 * under their short names: b is the track type (2 = video) and g its format.
 */
package unnamed;

public final class Mp4Track {
    public int b;
    public Format g;
}
