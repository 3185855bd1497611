/*
 * A SubmitInput with no state or members.
 */
package unnamed;

public class EmptyMarker implements SubmitInput {}
