/*
 * Stand-in for the billing client's owned-purchases query (billing is not rebuilt here): asks the
 * client for the owned purchases and hands them to the listener.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryTask implements Callable<Object> {
    public final BillingClient client;
    public final PurchaseResponseListener listener;

    public QueryTask(BillingClient client, PurchaseResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.onPurchasesResponse(new BillingResult(BillingResult.OK), client.queryPurchases());
        return null;
    }
}
