/*
 * A value pair of an item key and an int index; two pairs are equal only when both fields match.
 */
package unnamed;

public final class KeyIndexPair {
    public final ItemKey key;
    public final int index;

    public KeyIndexPair(ItemKey itemKey, int i) {
        this.key = itemKey;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof KeyIndexPair) {
            KeyIndexPair keyIndexPair = (KeyIndexPair) obj;
            return this.index == keyIndexPair.index && this.key.equals(keyIndexPair.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the key hash times 31 with the index, so pairs that are equal by equals get the
        // same hash.
        return (this.key.hashCode() * 31) + this.index;
    }
}
