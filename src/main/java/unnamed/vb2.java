/*
 * Short name for reading a result: a gives the failure it holds, or null when it succeeded.
 */
package unnamed;

public final class vb2 {
    private vb2() {
    }

    public static Throwable a(Object result) {
        return result instanceof ub2 ? ((ub2) result).exception : null;
    }
}
