/*
 * An int that code passing it around can change in place.
 */
package unnamed;

public final class IntHolder implements java.io.Serializable {
    public int value;
}
