/*
 * Stands in for the immutable list the media player library hands cues in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class CueList extends ArrayList<TextValue> {
    public CueList(Collection<TextValue> cues) {
        super(cues);
    }
}
