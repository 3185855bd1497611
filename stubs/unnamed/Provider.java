/*
 * Stands in for Dagger's (javax.inject's) Provider under the name the files use: get() hands out
 * the provided instance.
 */
package unnamed;

public interface Provider {
    Object get();
}
