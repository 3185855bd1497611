/*
 * Stand-in for kotlinx.collections.immutable's list iterator base under the short name the
 * first-commit TrieIterator extends: j is the index of the next element and k the list's size;
 * the list is read-only.
 */
package unnamed;

import java.util.ListIterator;

public abstract class AbstractListIterator implements ListIterator<Object> {
    public int j;
    public int k;

    public AbstractListIterator(int index, int size) {
        this.j = index;
        this.k = size;
    }

    @Override
    public boolean hasNext() {
        return j < k;
    }

    @Override
    public boolean hasPrevious() {
        return j > 0;
    }

    @Override
    public int nextIndex() {
        return j;
    }

    @Override
    public int previousIndex() {
        return j - 1;
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
