/*
 * Tracks whether the remove-ads purchase is owned and keeps an ad-free flag in preferences in step
 * with the billing store. connect does one of two things: it reuses a ready billing client to
 * query product details, or it publishes the stored ad-free state, builds a client and starts its
 * connection. processPurchases turns a store response into purchase state, saved preferences and
 * acknowledgements. Both paths share the billingClient field, which stays null until connect
 * creates a client.
 */
package unnamed;

import com.nocturnal.prismtv.PrismApp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PurchaseManager
{
    /**
     * Null until connect builds a client; processPurchases skips acknowledgement while it is null.
     */
    public BillingClient billingClient;
    public final ObservableState purchaseState;
    public final ObservableState purchaseStateFlow;
    public final PrismApp app;
    public final AdRepository prefs;
    public PurchaseListener listener;
    /** The remove-ads product's details once the store has given them (CapturedAction kind 14 launches its purchase). */
    public ProductInfo productDetails;
    
    public PurchaseManager(final PrismApp app, final AdRepository prefs) {
        super();
        this.app = app;
        this.prefs = prefs;
        this.purchaseState = FlowCollectors.createState(NotPurchasedState.INSTANCE);
        this.purchaseStateFlow = this.purchaseState;
    }
    
    public final void connect() {
        final BillingClient billingClient = this.billingClient;
        // A client counts as usable when its connected flag is set or isReady reports true; only
        // then is a query sent instead of building a new client.
        if (billingClient != null && (billingClient.connected ? true : billingClient.isReady())) {
            this.queryProductDetails(billingClient);
            return;
        }
        final ObservableState purchaseState = this.purchaseState;
        Object state;
        // Before connecting, the state reflects the stored adFree value, so observers see the last
        // saved ownership while the store is contacted.
        if ((Boolean) this.prefs.adFree.getValue()) {
            state = PurchasedState.INSTANCE;
        }
        else {
            state = NotPurchasedState.INSTANCE;
        }
        purchaseState.update(null, state);
        final ClientBuilder builder = new ClientBuilder(this.app);
        builder.listener = new PurchaseResponseListener(this);
        builder.pendingPurchasesParams = new PendingPurchasesParams((byte)22);
        builder.autoReconnect = true;
        // A client is created only when both a listener and pending-purchase params are set; if
        // either is missing, a message is logged and billingClient stays unchanged.
        if (builder.listener != null) {
            if (builder.pendingPurchasesParams != null) {
                builder.pendingPurchasesParams.getClass();
                final PurchaseResponseListener listener = builder.listener;
                final PendingPurchasesParams params = builder.pendingPurchasesParams;
                BillingClient client = null;
                create: {
                    if (listener != null) {
                        final PurchaseResponseListener listener2 = builder.listener;
                        // A fallback client is built when the builder enables fallback, otherwise
                        // a plain BillingClient, in both the listener and no-listener branches.
                        if (builder.isFallbackEnabled()) {
                            client = new FallbackBillingClient(params, this.app, listener2, builder);
                            break create;
                        }
                        client = new BillingClient(params, this.app, listener2, builder);
                    }
                    else {
                        if (builder.isFallbackEnabled()) {
                            client = new FallbackBillingClient(params, this.app, builder);
                            break create;
                        }
                        client = new BillingClient(params, this.app, builder);
                    }
                }
                this.billingClient = client;
                // The client is stored before the connection starts, so a later connect call
                // checks its readiness rather than building another.
                client.startConnection(new ConnectionCallback(this, client, (byte)16));
                return;
            }
            Logger.log("Pending purchases for one-time products must be supported.");
            return;
        }
        else {
            Logger.log("Please provide a valid listener for purchases updates.");
        }
    }
    
    public final void queryProductDetails(final BillingClient billingClient) {
        final PurchaseResponseListener purchaseResponseListener = new PurchaseResponseListener(this);
        billingClient.getClass();
        final QueryTask queryTask = new QueryTask(billingClient, purchaseResponseListener);
        final TimeoutTask timeoutTask = new TimeoutTask(billingClient, purchaseResponseListener, (byte)3);
        // If runWithTimeout with its 30000 ms limit returns null, the listener receives the
        // timeout result and an empty list, and the method still goes on to build the details
        // request below.
        if (BillingClient.runWithTimeout(queryTask, 30000L, timeoutTask, billingClient.getUiHandler(), billingClient.getExecutor()) == null) {
            final BillingResult result = billingClient.timeoutResult();
            billingClient.logResponse(25, 9, result);
            final ProductListIterator emptyIterator = ProductDetailsResult.EMPTY;
            purchaseResponseListener.onPurchasesResponse(result, EmptyProductList.INSTANCE);
        }
        final ProductParams product = new ProductParams();
        final ProductParamsBuilder params = new ProductParamsBuilder();
        // The request is built from one ProductParams; each check below logs a message and returns
        // without querying when it fails.
        final List products = Lists.listOf(product);
        if (products.isEmpty()) {
            Logger.log("Product list cannot be empty.");
            return;
        }
        final HashSet<String> set = new HashSet<String>();
        for (final ProductParams productParams : (List<ProductParams>) products) {
            productParams.getClass();
            // every queried product is an in-app product
            set.add("inapp");
        }
        if (set.size() > 1) {
            Logger.log("All products should be of the same product type.");
            return;
        }
        params.productList = ProductDetailsResult.copyOf(products);
        if (params.productList == null) {
            Logger.log("Product list must be set to a non empty list.");
            return;
        }
        final ProductParamsBuilder request = new ProductParamsBuilder();
        request.productList = params.productList;
        billingClient.queryProductDetailsAsync(request, new PurchaseResponseListener(this));
    }
    
    /**
     * Only response code 0 is handled. A purchase counts as owned when its JSON lists
     * remove_ads_lifetime and its purchaseState is not 4, where a missing state reads as 1.
     * revokeIfMissing lets a response with no owned purchase clear a stored adFree flag.
     */
    public final void processPurchases(final BillingResult billingResult, final List list, final boolean revokeIfMissing) {
        if (billingResult.responseCode == 0) {
            // A null list is treated as empty, which leads to the not-owned branch.
            final List purchases = (list == null) ? EmptyItems.INSTANCE : list;
            final ArrayList<PurchaseRecord> owned = new ArrayList<PurchaseRecord>();
            for (final Object item : purchases) {
                final PurchaseRecord purchaseRecord = (PurchaseRecord) item;
                purchaseRecord.getClass();
                final JSONObject json = purchaseRecord.json;
                final ArrayList<String> productIds = new ArrayList<String>();
                // productIds takes precedence over productId; a record with neither yields no ids
                // and is never owned.
                if (json.has("productIds")) {
                    final JSONArray ids = json.optJSONArray("productIds");
                    if (ids != null) {
                        for (int n = 0; n < ids.length(); ++n) {
                            productIds.add(ids.optString(n));
                        }
                    }
                }
                else if (json.has("productId")) {
                    productIds.add(json.optString("productId"));
                }
                if (productIds.contains("remove_ads_lifetime") && json.optInt("purchaseState", 1) != 4) {
                    owned.add(purchaseRecord);
                }
            }
            if (!owned.isEmpty()) {
                // The preference write and the adFreeState update keep the stored flag and its
                // observable copy equal.
                this.prefs.settings.prefs.edit().putBoolean("adFree", true).apply();
                this.prefs.adFreeState.update(null, (Object)true);
                this.purchaseState.update(null, PurchasedState.INSTANCE);
                for (final PurchaseRecord purchaseRecord2 : owned) {
                    // A missing acknowledged field reads as true, so only records that explicitly
                    // say false get acknowledged.
                    if (purchaseRecord2.json.optBoolean("acknowledged", true)) {
                        continue;
                    }
                    final BillingClient billingClient = this.billingClient;
                    if (billingClient == null) {
                        continue;
                    }
                    final JSONObject json2 = purchaseRecord2.json;
                    // The token is read from token, with purchaseToken as the fallback when token
                    // is absent.
                    final String optString = json2.optString("token", json2.optString("purchaseToken"));
                    if (optString != null) {
                        final AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
                        acknowledgeParams.purchaseToken = optString;
                        billingClient.acknowledgePurchase(acknowledgeParams, new Logger((byte)20));
                    }
                    else {
                        Logger.log("Purchase token must be set");
                        return;
                    }
                }
            }
            else {
                // The flag is cleared only when revocation is requested and adFree is currently
                // true; purchaseState is left as it is.
                if (!revokeIfMissing || !(Boolean) this.prefs.adFree.getValue()) {
                    return;
                }
                this.prefs.settings.prefs.edit().putBoolean("adFree", false).apply();
                this.prefs.adFreeState.update(null, (Object)false);
            }
        }
    }
}
