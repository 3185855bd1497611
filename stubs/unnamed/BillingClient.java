/*
 * Stand-in for the Play Billing client: billing is not rebuilt here. It connects at once, answers a
 * product-details query as a TV without the store does (billing unavailable, no product) unless
 * PRODUCTS holds one, and answers a query of owned purchases with the purchases in OWNED, which
 * nothing in the app fills, so nothing is owned. Only tests add a product to PRODUCTS or a purchase
 * to OWNED.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class BillingClient {
    /** Purchases this stand-in reports as owned: empty unless a test adds one. */
    public static final List<PurchaseRecord> OWNED = new CopyOnWriteArrayList<>();
    /** Products this stand-in's store offers: empty unless a test adds one. */
    public static final List<ProductInfo> PRODUCTS = new CopyOnWriteArrayList<>();

    public final PendingPurchasesParams pendingPurchasesParams;
    public final Context context;
    public final PurchaseResponseListener listener;
    public final ClientBuilder builder;
    public volatile boolean connected;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "billing");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public BillingClient(PendingPurchasesParams params, Context context, PurchaseResponseListener listener, ClientBuilder builder) {
        this.pendingPurchasesParams = params;
        this.context = context;
        this.listener = listener;
        this.builder = builder;
    }

    public BillingClient(PendingPurchasesParams params, Context context, ClientBuilder builder) {
        this(params, context, null, builder);
    }

    /** Runs task on executor; if it has not finished after timeoutMillis it is cancelled and onTimeout runs. Null when the executor refuses it. */
    public static Future runWithTimeout(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        Future future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && future.cancel(true)) onTimeout.run();
        }, timeoutMillis);
        return future;
    }

    public void acknowledgePurchase(AcknowledgeParams params, Logger listener) {
        int code = BillingResult.ITEM_NOT_OWNED;
        for (PurchaseRecord purchase : OWNED) {
            if (params.purchaseToken.equals(purchase.json.optString("purchaseToken"))) {
                try {
                    purchase.json.put("acknowledged", true);
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
                code = BillingResult.OK;
            }
        }
        listener.onAcknowledgePurchaseResponse(new BillingResult(code));
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    public boolean isReady() {
        return connected;
    }

    public void logResponse(int reason, int operation, BillingResult result) {
        Logger.log("Billing operation " + operation + " ended (" + reason + ") with response " + result.responseCode);
    }

    public void queryProductDetailsAsync(ProductParamsBuilder request, PurchaseResponseListener listener) {
        BillingResult result = PRODUCTS.isEmpty() ? new BillingResult(BillingResult.BILLING_UNAVAILABLE, "Billing service unavailable on device.")
                : new BillingResult(BillingResult.OK);
        executor.submit(() -> listener.onProductDetailsResponse(result, new ArrayList<>(PRODUCTS)));
    }

    /** The store's purchase screen is not rebuilt: the flow ends at once with the item unavailable. */
    public BillingResult launchPurchaseFlow(android.app.Activity activity, FlowParams params) {
        BillingResult result = new BillingResult(BillingResult.ITEM_UNAVAILABLE);
        if (listener != null) {
            uiHandler.post(() -> listener.onPurchasesUpdated(result, null));
        }
        return result;
    }

    public List queryPurchases() {
        return new ArrayList<>(OWNED);
    }

    public void startConnection(ConnectionCallback callback) {
        connected = true;
        callback.onBillingSetupFinished(new BillingResult(BillingResult.OK));
    }

    public BillingResult timeoutResult() {
        return new BillingResult(BillingResult.SERVICE_TIMEOUT);
    }
}
