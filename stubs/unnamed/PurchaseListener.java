/*
 * Stand-in for the billing client's purchases-updated listener (billing is not rebuilt here).
 */
package unnamed;

import java.util.List;

public interface PurchaseListener {
    void onPurchasesUpdated(BillingResult result, List purchases);
}
