/*
 * Short name for reading a result: a gives the failure it holds, or null when it succeeded.
 */
package unnamed;

public final class BoxedResult {
    /** The result's value, or a ResultFailure holding its failure. */
    public final Object j;

    public BoxedResult(Object j) {
        this.j = j;
    }

    public static Throwable a(Object result) {
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }
}
