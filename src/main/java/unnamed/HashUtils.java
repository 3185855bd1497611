/*
 * One step of a data class's hash chain: adds a field's hash, then multiplies.
 */
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int hash, int multiplier, String field) {
        return (hash + field.hashCode()) * multiplier;
    }
}
