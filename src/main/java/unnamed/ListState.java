/*
 * The backing state of a set being built: insertion-ordered, with its size kept in a field. Once
 * sealed it refuses changes; shared marks that the built set has been handed out.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class ListState {
    private final LinkedHashSet<Object> elements = new LinkedHashSet<>();
    public int size;
    public boolean shared;
    private boolean sealed;

    public boolean add(Object element) {
        if (sealed) {
            throw new UnsupportedOperationException();
        }
        boolean added = elements.add(element);
        size = elements.size();
        return added;
    }

    public boolean contains(Object element) {
        return elements.contains(element);
    }

    public Iterator<Object> iterator() {
        return java.util.Collections.unmodifiableSet(elements).iterator();
    }

    public void seal() {
        sealed = true;
    }
}
