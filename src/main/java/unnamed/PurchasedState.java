/*
 * Purchase state: the ad-free purchase is owned.
 */
package unnamed;

public final class PurchasedState implements PurchaseState {
    public static final PurchasedState INSTANCE = new PurchasedState();

    private PurchasedState() {
    }
}
