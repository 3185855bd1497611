/*
 * Told by the billing client when its connection is set up; once it is, the PurchaseManager
 * queries the owned purchases and the product details. kind tells which connection it serves.
 */
package unnamed;

public final class ConnectionCallback {
    public final PurchaseManager manager;
    public final BillingClient client;
    public final byte kind;

    public ConnectionCallback(PurchaseManager manager, BillingClient client, byte kind) {
        this.manager = manager;
        this.client = client;
        this.kind = kind;
    }

    public void onBillingSetupFinished(BillingResult result) {
        if (result.responseCode == BillingResult.OK) {
            manager.queryProductDetails(client);
        }
    }
}
