/*
 * Stand-in for kotlinx.collections.immutable's trie node: an immutable map node whose put returns
 * a changed copy, or null when the key already holds the value.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class TrieNode {
    public static final TrieNode EMPTY = new TrieNode(new LinkedHashMap<>());

    final Map<Object, Object> entries;

    TrieNode(Map<Object, Object> entries) {
        this.entries = entries;
    }

    public ModificationResult put(int hash, int shift, Object key, Object value) {
        boolean present = entries.containsKey(key);
        if (present && Objects.equals(entries.get(key), value)) {
            return null;
        }
        Map<Object, Object> copy = new LinkedHashMap<>(entries);
        copy.put(key, value);
        return new ModificationResult(new TrieNode(copy), !present);
    }

    /** A copy without key; this node when key is absent, null when no entry would be left. */
    public TrieNode remove(int hash, int shift, Object key) {
        if (!entries.containsKey(key)) {
            return this;
        }
        if (entries.size() == 1) {
            return null;
        }
        Map<Object, Object> copy = new LinkedHashMap<>(entries);
        copy.remove(key);
        return new TrieNode(copy);
    }
}
