/*
 * One step of a record's hash chain: adds a field's hash to the running total, then multiplies by
 * the factor for the next field, as Kotlin writes data-class hash codes.
 */
package unnamed;

public final class Hashing {
    private Hashing() {
    }

    public static int mix(int total, int factor, String value) {
        return (total + value.hashCode()) * factor;
    }

    public static int mix(int total, int factor, int value) {
        return (total + value) * factor;
    }

    public static int mix(int total, int factor, long value) {
        return (total + Long.hashCode(value)) * factor;
    }

    public static int mix(int total, int factor, boolean value) {
        return (total + Boolean.hashCode(value)) * factor;
    }

    public static int mix(int total, int factor, float value) {
        return (total + Float.hashCode(value)) * factor;
    }
}
