/*
 * Receives the billing client's purchase answers for a PurchaseManager: purchases updated by a
 * buy flow are added, the answer to a query of owned purchases also revokes the ad-free flag
 * when the purchase is missing, and the product-details answer offers the remove-ads product at its
 * price or shows the store's error.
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

    /** The remove-ads product is kept for its purchase flow and offered at its price unless owned; any other answer is an error. */
    public void onProductDetailsResponse(BillingResult result, List products) {
        PurchaseState state = new PurchaseError(result.debugMessage);
        for (Object product : products) {
            ProductInfo details = (ProductInfo) product;
            if (result.responseCode == BillingResult.OK && details.getProductId().equals("remove_ads_lifetime")) {
                manager.productDetails = details;
                state = new PurchaseAvailable(details.getPurchaseOffer().formattedPrice);
            }
        }
        if (manager.purchaseState.getValue() != PurchasedState.INSTANCE) manager.purchaseState.update(null, state);
    }
}
