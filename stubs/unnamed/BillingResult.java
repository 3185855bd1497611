/*
 * Stand-in for a billing answer's result (billing is not rebuilt here): a response code.
 */
package unnamed;

public final class BillingResult {
    public static final int SERVICE_TIMEOUT = -3;
    public static final int OK = 0;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ITEM_NOT_OWNED = 8;

    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
