/*
 * Stand-in for the billing client's logging (billing is not rebuilt here): log writes a warning to
 * the Android log, and an instance serves as an acknowledge listener that logs a failed answer.
 * kind tells which answer it listens for. warn is the media player library's warning.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    public final byte kind;

    public Logger(byte kind) {
        this.kind = kind;
    }

    public static void logError(String message) {
        log(message);
    }

    public static void log(String message) {
        Log.w("BillingClient", message);
    }

    /** The media player library's warning, under the name its files call it by. */
    public static void warn(String tag, String message) {
        xh3.w(tag, message);
    }

    public void onAcknowledgePurchaseResponse(BillingResult result) {
        if (result.responseCode != BillingResult.OK) {
            log("Acknowledging the purchase failed with response " + result.responseCode);
        }
    }
}
