/*
 * Stands in for the key id a composition-local read is recorded under: ID is the composite key
 * of the context local, KEY's hash.
 */
package unnamed;

public final class ContextKeys {
    public static final int ID = ContextHelpers.KEY.hashCode();

    private ContextKeys() {
    }
}
