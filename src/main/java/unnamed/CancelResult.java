/*
 * Holds an optional CancellationException as the cause of a cancellation, and keeps two shared
 * instances that the static block builds once.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelResult {
    public static CancelResult cancelledInstance;
    public static CancelResult notCancelledInstance;
    public final CancellationException cause;

    public CancelResult(boolean cancelled, CancellationException exception) {
        this.cause = exception;
    }

    static {
        // When FutureBase.generateCauses is set, both shared instances stay null; otherwise each
        // one is built with a null cause.
        if (FutureBase.generateCauses) {
            cancelledInstance = null;
            notCancelledInstance = null;
        } else {
            cancelledInstance = new CancelResult(false, (CancellationException) null);
            notCancelledInstance = new CancelResult(true, (CancellationException) null);
        }
    }
}
