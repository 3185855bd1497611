/*
 * Short name for a state holding an int: g reads it.
 */
package unnamed;

public interface IntState {
    int g();
}
