/*
 * Stand-in for the store service's failure when a message is built with required fields missing.
 */
package unnamed;

public final class hj3 extends RuntimeException {
    public hj3() {
        super("Message was missing required fields.");
    }
}
