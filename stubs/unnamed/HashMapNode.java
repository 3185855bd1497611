/*
 * Stand-in for kotlinx.collections.immutable's persistent hash map under the name the first-commit
 * PersistentOrderedMap uses: a thin alias of HashTrieMap whose put returns a new map (this one when
 * nothing changed) and whose root is the trie node.
 */
package unnamed;

public final class HashMapNode extends HashTrieMap {
    public static final HashMapNode EMPTY = new HashMapNode(TrieNode.EMPTY, 0);
    public final TrieNode root;

    public HashMapNode(TrieNode root, int size) {
        super(root, size);
        this.root = root;
    }

    @Override
    public HashMapNode put(Object key, Object value) {
        ModificationResult result = root.put(key != null ? key.hashCode() : 0, 0, key, value);
        if (result == null) {
            return this;
        }
        return new HashMapNode((TrieNode) result.node, size + (result.sizeIncreased ? 1 : 0));
    }
}
