/*
 * Stand-in for a billing answer's result (billing is not rebuilt here): a response code and the
 * store's message.
 */
package unnamed;

public final class BillingResult {
    public static final int SERVICE_TIMEOUT = -3;
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ITEM_NOT_OWNED = 8;

    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode) {
        this(responseCode, "");
    }

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
