/*
 * Short name for reading a result: a gives the failure it holds, or null when it succeeded.
 */
package unnamed;

public final class vb2 {
    /** The result's value, or a ub2 holding its failure. */
    public final Object j;

    public vb2(Object j) {
        this.j = j;
    }

    public static Throwable a(Object result) {
        return result instanceof ub2 ? ((ub2) result).exception : null;
    }
}
