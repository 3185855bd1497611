/*
 * Short name for Kotlin's state checks: j throws IllegalStateException with the message.
 */
package unnamed;

public final class x30 {
    private x30() {
    }

    public static void j(String message) {
        throw new IllegalStateException(message);
    }
}
