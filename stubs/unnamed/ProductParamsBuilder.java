/*
 * Stand-in for the billing library's parameter builders (billing is not rebuilt here): a
 * product-details query's product list, or one product of a purchase flow and its offer token.
 */
package unnamed;

import java.util.List;

public final class ProductParamsBuilder {
    public List productList;
    public ProductInfo product;
    public String offerToken;

    public ProductParamsBuilder() {
    }

    /** The builder of one product's flow parameters; kind and flag are the library's own. */
    public ProductParamsBuilder(byte kind, boolean flag) {
    }
}
