/*
 * Null-safe equality as Kotlin's == compiles it: two nulls are equal, and otherwise the left
 * value's equals decides.
 */
package unnamed;

public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }
}
