/*
 * Closes a cursor (or any closeable) after a read: with a pending failure, an error from close is
 * added to it as suppressed instead of hiding it.
 */
package unnamed;

import java.io.Closeable;

public final class CursorUtils {
    private CursorUtils() {
    }

    public static void closeWith(Closeable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException exception) {
                throw new RuntimeException(exception);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
