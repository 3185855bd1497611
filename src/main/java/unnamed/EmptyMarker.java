/*
 * A SubmitInput with no state or members.
 */
package unnamed;

public final class EmptyMarker implements SubmitInput {}
