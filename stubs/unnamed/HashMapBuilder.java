/*
 * Stand-in for kotlinx.collections.immutable's persistent map builder: collects changes to a
 * source map and builds a new map from them.
 */
package unnamed;

public final class HashMapBuilder implements MapBuilder {
    public PersistentHashMap source;
    private PersistentHashMap current;

    public HashMapBuilder(PersistentHashMap source) {
        this.source = source;
        this.current = source;
    }

    public void put(LocalKey key, LocalValue value) {
        current = current.withEntry(key, value);
    }

    @Override
    public PersistentHashMap build() {
        return current;
    }
}
