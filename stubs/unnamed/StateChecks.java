/*
 * Stands in for the media player library's state check: fail throws for a state the code never
 * expects to reach.
 */
package unnamed;

public final class StateChecks {
    private StateChecks() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }
}
