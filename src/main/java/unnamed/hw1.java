/*
 * Short name for a state holding an int: g reads it.
 */
package unnamed;

public interface hw1 {
    int g();
}
