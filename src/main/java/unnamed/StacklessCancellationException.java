/*
 * Overrides fillInStackTrace so that it installs a shared stack-trace array instead of walking the
 * stack. traceMode 0 selects SharedHelpers.EMPTY_STACK_TRACE, and any other mode selects
 * CursorUtils.STACK_TRACE.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** Cancellation exception that replaces its stack trace with a shared one instead of capturing it. */
public abstract class StacklessCancellationException extends CancellationException {
    public final byte traceMode;

    public StacklessCancellationException(String msg, byte mode) {
        super(msg);
        this.traceMode = mode;
    }

    @Override
    public final Throwable fillInStackTrace() {
        switch (this.traceMode) {
            case 0:
                setStackTrace(SharedHelpers.EMPTY_STACK_TRACE);
                return this;
            default:
                setStackTrace(CursorUtils.STACK_TRACE);
                return this;
        }
    }
}
