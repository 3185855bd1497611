/*
 * Stand-in for the billing client's builder (billing is not rebuilt here): holds the purchases
 * listener and options PurchaseManager sets. The stand-in has no fallback billing service.
 */
package unnamed;

import android.content.Context;

public final class ClientBuilder {
    public final Context context;
    public PurchaseResponseListener listener;
    public PendingPurchasesParams pendingPurchasesParams;
    public boolean autoReconnect;

    public ClientBuilder(Context context) {
        this.context = context;
    }

    public boolean isFallbackEnabled() {
        return false;
    }
}
