/*
 * Stand-in for kotlinx.collections.immutable's persistent hash map, under the names the
 * first-commit PersistentHashMap extends. A plain version: each node holds a copy-on-write map,
 * which is enough for the small composition-local maps it carries.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

public class HashTrieMap extends AbstractMap<Object, Object> {
    public final TrieNode node;
    public final int size;

    public HashTrieMap(TrieNode node, int size) {
        this.node = node;
        this.size = size;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return node.entries.containsKey(key);
    }

    @Override
    public Object get(Object key) {
        return node.entries.get(key);
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return java.util.Collections.unmodifiableMap(node.entries).entrySet();
    }

    /** A builder that starts from this map. */
    public HashMapBuilder builder() {
        return new HashMapBuilder((PersistentHashMap) this);
    }
}
