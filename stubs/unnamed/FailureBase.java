/*
 * Stand-in for kotlinx.coroutines' failed-completion record under the name the first-commit
 * failure records extend: kotlinx's own CompletedExceptionally (its cause and handled flag).
 */
package unnamed;

import kotlinx.coroutines.CompletedExceptionally;

public class FailureBase extends CompletedExceptionally {
    public FailureBase(Throwable cause, boolean handled) {
        super(cause, handled);
    }

    public FailureBase(Exception cause, int mask) {
        super(cause, false);
    }
}
