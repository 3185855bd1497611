/*
 * Holds the registry whose keys an owner adds and removes.
 */
package unnamed;

public final class RegistryHolder {
    public final Object registry;

    public RegistryHolder(Object registry) {
        this.registry = registry;
    }
}
