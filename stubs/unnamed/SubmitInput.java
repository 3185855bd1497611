/*
 * Stand-in for a Compose runtime marker type that the first-commit EmptyMarker implements; it has
 * no members.
 */
package unnamed;

public interface SubmitInput {
}
