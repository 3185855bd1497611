/*
 * The name StoreQuery closes its cursors through; the work is CursorUtils.closeFinally.
 */
package unnamed;

import java.io.Closeable;

public final class Companion {
    private Companion() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CursorUtils.closeFinally(closeable, cause);
    }
}
