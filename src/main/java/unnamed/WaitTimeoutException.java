/*
 * Signals a wait that timed out, as a CancellationException whose message carries the elapsed
 * milliseconds.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class WaitTimeoutException extends CancellationException {
    public WaitTimeoutException(long timeMillis) {
        super(TextFormat.concat(timeMillis, "Timed out waiting for ", " ms"));
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Skips the stack walk by installing CursorUtils.EMPTY_TRACE and returning this, so the
        // exception is cheap to create.
        setStackTrace(CursorUtils.EMPTY_TRACE);
        return this;
    }
}
