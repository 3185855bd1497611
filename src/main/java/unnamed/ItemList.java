/*
 * The growable list the database readers fill row by row before building the result.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList extends ArrayList<Object> {
    public ItemList() {
    }

    public ItemList(int capacity) {
        super(capacity);
    }
}
