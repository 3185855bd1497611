/*
 * Stand-in for the billing client's product-list helpers (billing is not rebuilt here): copyOf
 * makes a read-only copy of a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductDetailsResult {
    public static final ProductListIterator EMPTY = new ProductListIterator();

    private ProductDetailsResult() {
    }

    public static List copyOf(List list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
