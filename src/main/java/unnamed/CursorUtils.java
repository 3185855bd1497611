/*
 * Closes a cursor or other resource after a read, as Kotlin's use does: after a failure, an
 * exception from close is added to the original failure as suppressed, so the original is the
 * one that propagates. invalidateDraw asks for a modifier node to be drawn again.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class CursorUtils {
    /** Asks the view that shows a modifier node to draw it again (Compose's invalidateDraw). */
    public static void invalidateDraw(ModifierNode node) {
        DrawUtils.reset(node);
    }

    /** The shared empty stack trace that stackless exceptions install. */
    public static final StackTraceElement[] EMPTY_TRACE = SharedHelpers.EMPTY_STACK_TRACE, STACK_TRACE = EMPTY_TRACE;

    private CursorUtils() {
    }

    public static void closeWith(Closeable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause != null) {
            closeWithSuppressed(closeable, cause);
            return;
        }
        try {
            closeable.close();
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
