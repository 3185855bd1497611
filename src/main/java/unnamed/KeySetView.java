/*
 * Presents the keys of a map whose values are collections as a set. Queries go to the map or its
 * keySet. Removing a key clears its collection and subtracts that collection's size from the
 * owner's totalSize, keeping the owner's count in step. clear removes keys one at a time through
 * the iterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class KeySetView extends AbstractKeySet {
    public final OwnerMap owner;
    public final Map map;

    public KeySetView(OwnerMap owner, Map map) {
        super();
        this.owner = owner;
        // getClass throws NullPointerException for a null map before anything is stored.
        map.getClass();
        this.map = map;
    }

    public final void clear() {
        Iterator it = iterator();
        // iterator always returns a KeySetIterator, so this cast holds.
        KeySetIterator d = (KeySetIterator) it;
        while (d.hasNext()) {
            d.next();
            d.remove();
        }
    }

    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    public final boolean equals(Object obj) {
        return this == obj || this.map.keySet().equals(obj);
    }

    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Iterator iterator() {
        return new KeySetIterator(this, this.map.entrySet().iterator());
    }

    public final boolean remove(Object obj) {
        int i;
        // A key mapped to a collection of 3 lowers totalSize by 3 and returns true; an absent key,
        // or one mapped to an empty collection, returns false.
        Collection collection = (Collection) this.map.remove(obj);
        if (collection != null) {
            i = collection.size();
            collection.clear();
            this.owner.totalSize -= i;
        } else {
            i = 0;
        }
        if (i > 0) {
            return true;
        }
        return false;
    }

    public final int size() {
        return this.map.size();
    }
}
