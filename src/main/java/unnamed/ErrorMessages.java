/*
 * Error helpers the app's files call, handed on to the JDK's exceptions.
 */
package unnamed;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
