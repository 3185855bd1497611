/*
 * Stand-in for the billing client's query timeout (billing is not rebuilt here): tells the
 * listener the query timed out, with no purchases. kind tells which query it belongs to.
 */
package unnamed;

public final class TimeoutTask implements Runnable {
    public final BillingClient client;
    public final PurchaseResponseListener listener;
    public final byte kind;

    public TimeoutTask(BillingClient client, PurchaseResponseListener listener, byte kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onPurchasesResponse(client.timeoutResult(), EmptyProductList.INSTANCE);
    }
}
