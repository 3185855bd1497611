/*
 * An immutable hash-trie map from LocalKey to LocalValue. Lookups with a key or value of another
 * type return false, null or the given default instead of failing a cast. withEntry returns a new
 * map sharing the trie, and builder starts a batch of changes from this map.
 */
package unnamed;

import java.util.Map;

public final class PersistentHashMap extends HashTrieMap implements LocalValueMap {
    /**
     * A shared empty map with an empty trie and size 0.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(TrieNode.EMPTY, 0);

    @Override
    public final MapBuilder toBuilder() {
        return builder();
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof LocalKey)) {
            return false;
        }
        return super.containsKey((LocalKey) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof LocalValue)) {
            return false;
        }
        return super.containsValue((LocalValue) obj);
    }

    @Override
    public final HashMapBuilder builder() {
        HashMapBuilder mapBuilder = new HashMapBuilder(this);
        // The builder keeps this map as its source.
        mapBuilder.source = this;
        return mapBuilder;
    }

    public final PersistentHashMap withEntry(LocalKey key, LocalValue value) {
        int hashCode = key.hashCode();
        // A null result means the trie did not change, so the same instance is returned.
        ModificationResult result = node.put(hashCode, 0, key, value);
        if (result == null) {
            return this;
        }
        // The size grows only when a new key was added; replacing the value of an existing key
        // keeps the size.
        return new PersistentHashMap((TrieNode) result.node, size + (result.sizeIncreased ? 1 : 0));
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof LocalKey)) {
            return null;
        }
        return (LocalValue) super.get((LocalKey) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof LocalKey)) {
            return obj2;
        }
        return (LocalValue) super.getOrDefault((LocalKey) obj, (LocalValue) obj2);
    }

    public PersistentHashMap(TrieNode trieNode, int count) {
        super(trieNode, count);
    }
}
