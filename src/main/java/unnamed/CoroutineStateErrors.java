/*
 * Short name for Kotlin's state checks: j throws IllegalStateException with the message.
 */
package unnamed;

public final class CoroutineStateErrors {
    private CoroutineStateErrors() {
    }

    public static void j(String message) {
        throw new IllegalStateException(message);
    }

    /** Thrown after a call that never returns normally has returned (KotlinNothingValueException). */
    public static void h() {
        throw new kotlin.KotlinNothingValueException();
    }
}
