/*
 * A float that code passing it around can change in place.
 */
package unnamed;

public final class FloatHolder implements java.io.Serializable {
    public float value;
}
