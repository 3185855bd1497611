/*
 * Stand-in for the billing client's empty product list (billing is not rebuilt here): the shared
 * empty list.
 */
package unnamed;

import java.util.List;

public final class EmptyProductList {
    public static final List INSTANCE = EmptyItems.INSTANCE;

    private EmptyProductList() {
    }
}
