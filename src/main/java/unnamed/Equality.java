/*
 * Null-safe equality as Kotlin's == compiles it: two nulls are equal, and otherwise the left
 * value's equals decides.
 */
package unnamed;

public class Equality {
    /** The marker of a load that gave no result. */
    public static final Object NONE = new Object();

    protected Equality() {
    }

    /** Kotlin's lateinit check: the property was read before it was set. */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** SportsJsonMapper mode 4's conversion: the value as it is. */
    public static Object resolve(Object value) {
        return value;
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean same(Object first, Object second) {
        return areEqual(first, second);
    }

    public static Modifier2 fillMaxHeight(Modifier2 modifier, float fraction) {
        return SizeModifiers.withFillHeight(modifier, fraction);
    }

    public static Modifier2 fillMaxWidth(Modifier2 modifier, float fraction) {
        return SizeModifiers.withFillFraction(modifier, fraction);
    }

    public static Modifier2 fillWidth(Modifier2 modifier, float fraction) {
        return fillMaxWidth(modifier, fraction);
    }

    public static Modifier2 height(Modifier2 modifier, float height) {
        return SizeModifiers.withHeight(modifier, height);
    }

    public static Modifier2 maxWidth(Modifier2 modifier, float width) {
        return SizeModifiers.withMaxWidth(modifier, width);
    }

    public static Modifier2 size(Modifier2 modifier, float size) {
        return SizeModifiers.withSize(modifier, size);
    }

    public static Modifier2 width(Modifier2 modifier, float width) {
        return SizeModifiers.withWidth(modifier, width);
    }

    /** fillMaxWidth under the name SetupStepContent calls it by. */
    public static Modifier2 A(Modifier2 modifier, float fraction) {
        return fillMaxWidth(modifier, fraction);
    }

    /** height under the name SetupStepContent calls it by. */
    public static Modifier2 H(Modifier2 modifier, float height) {
        return height(modifier, height);
    }
}
