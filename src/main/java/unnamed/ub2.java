/*
 * Short name for a failed result: the value a result-returning step gives in place of its result
 * when it threw.
 */
package unnamed;

public final class ub2 {
    public final Throwable exception;

    public ub2(Throwable exception) {
        this.exception = exception;
    }
}
