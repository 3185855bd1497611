/*
 * Stands in for the media player library's tracks: the format of each track of the stream.
 */
package unnamed;

import java.util.List;

public final class o23 {
    public final List<zm0> formats;

    public o23(List<zm0> formats) {
        this.formats = formats;
    }
}
