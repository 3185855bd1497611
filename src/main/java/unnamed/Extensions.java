/*
 * Snapshot helpers: snapshotOf copies a list as it is now, so later changes to the list don't
 * reach the copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Extensions {
    private Extensions() {
    }

    public static Snapshot snapshotOf(List list) {
        return new Snapshot(new ArrayList(list));
    }

    /** A list as it was when the snapshot was taken. */
    public static final class Snapshot {
        public final List value;

        public Snapshot(List value) {
            this.value = value;
        }
    }
}
