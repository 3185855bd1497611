/*
 * Stand-in for kotlinx.collections.immutable's result of changing a trie node: the new node and
 * whether the map grew.
 */
package unnamed;

public final class ModificationResult {
    public final Object node;
    public final boolean sizeIncreased;

    public ModificationResult(Object node, boolean sizeIncreased) {
        this.node = node;
        this.sizeIncreased = sizeIncreased;
    }
}
