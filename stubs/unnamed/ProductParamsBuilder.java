/*
 * Stand-in for a billing product-details query (billing is not rebuilt here): its product list.
 */
package unnamed;

import java.util.List;

public final class ProductParamsBuilder {
    public List productList;
}
