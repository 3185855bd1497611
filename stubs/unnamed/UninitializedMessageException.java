/*
 * Stand-in for the store service's failure when a message is built with required fields missing.
 */
package unnamed;

public final class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message was missing required fields.");
    }
}
