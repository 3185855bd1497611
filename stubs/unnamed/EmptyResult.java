/*
 * Kotlin's empty list under the name CoroutineTask's Xtream query gives it: a query that failed
 * lists nothing.
 */
package unnamed;

public final class EmptyResult {
    public static final java.util.List INSTANCE = EmptyListValue.INSTANCE;

    private EmptyResult() {
    }
}
