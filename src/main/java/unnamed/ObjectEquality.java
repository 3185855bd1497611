/*
 * Null-safe equality under the name some files use; it hands on to Equality.areEqual.
 */
package unnamed;

public final class ObjectEquality {
    private ObjectEquality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Equality.areEqual(first, second);
    }
}
