/*
 * Sizes a hash map so that it holds the expected number of entries without growing.
 */
package unnamed;

import kotlin.collections.MapsKt;

public final class MapTools {
    private MapTools() {
    }

    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
