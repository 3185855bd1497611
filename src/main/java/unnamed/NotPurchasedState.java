/*
 * Purchase state: the ad-free purchase is not owned.
 */
package unnamed;

public final class NotPurchasedState implements PurchaseState {
    public static final NotPurchasedState INSTANCE = new NotPurchasedState();

    private NotPurchasedState() {
    }
}
