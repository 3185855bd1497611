/*
 * Exposes a key function and a value function, each as an Invokable.
 */
package unnamed;

public interface KeyedFactory {
    Invokable getValue();

    Invokable getKey();
}
