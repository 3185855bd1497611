/*
 * Stand-in for the billing client's pending-purchases options (billing is not rebuilt here).
 */
package unnamed;

public final class PendingPurchasesParams {
    public final byte options;

    public PendingPurchasesParams(byte options) {
        this.options = options;
    }
}
