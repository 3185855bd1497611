/*
 * The backing state of a set being built: its elements in insertion order in an array, with the
 * size and a change count kept in fields, walked by CollectionIterator. Once sealed it refuses
 * changes; shared marks that the built set has been handed out.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public final class ListState {
    private final HashMap<Object, Integer> positions = new HashMap<>();
    public Object[] primitives = new Object[8];
    public Object[] objects;
    public int size;
    public int modCount;
    public boolean shared;
    private boolean sealed;

    public boolean add(Object element) {
        if (sealed) {
            throw new UnsupportedOperationException();
        }
        if (positions.containsKey(element)) {
            return false;
        }
        if (size == primitives.length) {
            primitives = Arrays.copyOf(primitives, size * 2);
        }
        positions.put(element, size);
        primitives[size++] = element;
        modCount++;
        return true;
    }

    public boolean contains(Object element) {
        return positions.containsKey(element);
    }

    public Iterator<Object> iterator() {
        return new CollectionIterator(this, (byte) 1);
    }

    public void seal() {
        sealed = true;
    }
}
