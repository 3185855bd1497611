/*
 * Object and string helpers the files call; the JDK does the work.
 */
package unnamed;

public final class ObjectHelpers {
    private ObjectHelpers() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** One step of a hashCode chain: adds an int to the hash and multiplies. */
    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    /** One step of a hashCode chain: adds a boolean's hash and multiplies. */
    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
