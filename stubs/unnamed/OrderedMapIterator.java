/*
 * Stand-in for kotlinx.collections.immutable's ordered set iterator: starts at the first key and
 * follows each key's link to the next until Sentinels.ABSENT.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class OrderedMapIterator implements Iterator<Object> {
    private Object nextKey;
    private final HashMapNode map;

    public OrderedMapIterator(Object firstKey, HashMapNode map) {
        this.nextKey = firstKey;
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return nextKey != Sentinels.ABSENT;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object key = nextKey;
        nextKey = ((KeyLink) map.get(key)).next;
        return key;
    }
}
