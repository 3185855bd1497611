/*
 * Mutable holder pairing a PrimarySource with a SecondarySource; both fields stay null until a
 * caller sets them.
 */
package unnamed;

public final class SourcePair {

    public PrimarySource first;
    public SecondarySource second;
}
