/*
 * Thrown where a branch cannot be reached: a source or state of a kind no branch handles.
 */
package unnamed;

public final class Failures {
    private Failures() {
    }

    /** A call typed Nothing that returned (Kotlin's KotlinNothingValueException). */
    public static void fail() {
        throw new IllegalStateException("A call that never returns returned");
    }

    /** Kotlin's error(): a state that must not happen, with its message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's error() under the name some compiled bodies call it by. */
    public static void illegalState(String message) {
        fail(message);
    }

    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }
}
