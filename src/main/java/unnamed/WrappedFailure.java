/*
 * Failure type that carries a causing Exception and an int code and passes both straight to
 * FailureBase.
 */
package unnamed;

public final class WrappedFailure extends FailureBase {
    public WrappedFailure(Exception cause, int code) {
        super(cause, code);
    }
}
