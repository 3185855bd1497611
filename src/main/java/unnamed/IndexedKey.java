/*
 * Pairs a key with an integer index so the pair can itself act as a key; two instances are equal
 * only when both the key and the index match.
 */
package unnamed;

/** A key combined with an index. */
public final class IndexedKey extends Key {

    public final Key key;
    public final int index;

    public IndexedKey(Key key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof IndexedKey) {
            IndexedKey key = (IndexedKey) o;
            return key.key.equals(this.key) && key.index == this.index;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the index in with factor 31, e.g. key hash 5 and index 2 give 67, so equal pairs
        // always hash alike.
        return key.hashCode() + (index * 31);
    }
}
