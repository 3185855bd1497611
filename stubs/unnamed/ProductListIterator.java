/*
 * Stand-in for a position in a billing product list (billing is not rebuilt here).
 */
package unnamed;

public final class ProductListIterator {
}
