/*
 * Stand-in for one product of a billing product-details query (billing is not rebuilt here).
 */
package unnamed;

public final class ProductParams {
}
