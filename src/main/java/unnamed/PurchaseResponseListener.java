/*
 * Receives the billing client's purchase answers for a PurchaseManager: purchases updated by a
 * buy flow are added, and the answer to a query of owned purchases also revokes the ad-free flag
 * when the purchase is missing.
 */
package unnamed;

import java.util.List;

public final class PurchaseResponseListener implements PurchaseListener {
    public final PurchaseManager manager;

    public PurchaseResponseListener(PurchaseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List purchases) {
        manager.processPurchases(result, purchases, false);
    }

    public void onPurchasesResponse(BillingResult result, List purchases) {
        manager.processPurchases(result, purchases, true);
    }
}
