/*
 * Stands in for the immutable list the media player library hands cues in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class t92 extends ArrayList<TextValue> {
    public t92(Collection<TextValue> cues) {
        super(cues);
    }
}
