/*
 * The name the importers close their statements, readers and streams through; the work is
 * CursorUtils.closeFinally.
 */
package unnamed;

import java.io.Closeable;

public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CursorUtils.closeFinally(closeable, cause);
    }
}
