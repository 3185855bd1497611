/*
 * Declares a single getName method that returns the object's name.
 */
package unnamed;

public interface NamedItem {
    String getName();
}
