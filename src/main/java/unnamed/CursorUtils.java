/*
 * Closes a resource after a failure, as Kotlin's use does: an exception from close is added to
 * the original failure as suppressed, so the original is the one that propagates.
 */
package unnamed;

import java.io.Closeable;

public final class CursorUtils {
    private CursorUtils() {
    }

    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
