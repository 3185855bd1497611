/*
 * Stand-in for one product of a billing product-details query or of a purchase flow (billing is
 * not rebuilt here): the product's details and its offer token.
 */
package unnamed;

public final class ProductParams {
    public final ProductInfo product;
    public final String offerToken;

    public ProductParams() {
        this.product = null;
        this.offerToken = null;
    }

    public ProductParams(ProductParamsBuilder builder) {
        this.product = builder.product;
        this.offerToken = builder.offerToken;
    }
}
