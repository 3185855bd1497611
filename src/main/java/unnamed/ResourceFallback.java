/*
 * Declares a final FallbackBase subtype with no members of its own.
 */
package unnamed;

public final class ResourceFallback extends FallbackBase {
}
