/*
 * Stands in for the media player library's tracks: the format of each track of the stream.
 */
package unnamed;

import java.util.List;

public final class Tracks {
    public final List<Format> formats;

    public Tracks(List<Format> formats) {
        this.formats = formats;
    }
}
