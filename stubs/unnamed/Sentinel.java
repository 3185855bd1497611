/*
 * Stand-in for the Compose runtime's marker object class, of which the files build one instance
 * (CompositionKeys.sentinel, kind 21): the empty-slot sentinel. It is an EmptyMarker, so the
 * files that name the sentinel as an EmptyMarker and those that name it as a Sentinel see the same
 * object.
 */
package unnamed;

public class Sentinel extends EmptyMarker {
    public final byte kind;

    public Sentinel(byte kind) {
        this.kind = kind;
    }
}
