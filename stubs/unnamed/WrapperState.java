/*
 * Stand-in for a library class of small state objects under the name the files use; kind picks
 * which. A ValueWrapper starts with one of kind 1; nothing reads it.
 */
package unnamed;

public final class WrapperState {
    public final byte kind;

    public WrapperState(byte kind) {
        this.kind = kind;
    }
}
