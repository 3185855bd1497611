/*
 * Exposes one shared Sentinel, built with byte 21 when the class loads.
 */
package unnamed;

public final class CompositionKeys {
    public static final Sentinel sentinel = new Sentinel((byte)21);
}
