/*
 * Stand-in for the billing client's fallback form (billing is not rebuilt here); it behaves as
 * BillingClient.
 */
package unnamed;

import android.content.Context;

public final class FallbackBillingClient extends BillingClient {
    public FallbackBillingClient(PendingPurchasesParams params, Context context, PurchaseResponseListener listener, ClientBuilder builder) {
        super(params, context, listener, builder);
    }

    public FallbackBillingClient(PendingPurchasesParams params, Context context, ClientBuilder builder) {
        super(params, context, builder);
    }
}
