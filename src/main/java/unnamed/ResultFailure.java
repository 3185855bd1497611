/*
 * Short name for a failed result: the value a result-returning step gives in place of its result
 * when it threw.
 */
package unnamed;

public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
