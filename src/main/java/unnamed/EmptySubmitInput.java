/*
 * Supplies a SubmitInput implementation that holds no data or behaviour of its own.
 */
package unnamed;

public final class EmptySubmitInput implements SubmitInput {}
