/*
 * Iterates either a ReadOnlyList (kind 0) or an Object array (any other kind), chosen at
 * construction. index is the next position to read, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public class ReadOnlyIterator implements Iterator, ReadOnlyMarker {

    public final byte kind;
    public final Object source;
    public int index;

    public ReadOnlyIterator(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    public final boolean hasNext() {
        boolean hasNext;
        switch (this.kind) {
            case 0:
                // count() is read on every call, so a change in the list's size is seen.
                hasNext = this.index < ((ReadOnlyList) this.source).count() ? true : false;
                break;
            default:
                hasNext = this.index < ((Object[]) this.source).length ? true : false;
                break;
        }
        return hasNext;
    }

    public final Object next() {
        Object o = null;
        switch (this.kind) {
            case 0:
                // When exhausted, noMoreElements is called; if it returns, next returns null and
                // index stays put.
                if (hasNext()) {
                    o = ((ReadOnlyList) this.source).get(this.index++);
                } else {
                    IterationErrors.noMoreElements();
                }
                break;
            default:
                Object[] objArr = (Object[]) this.source;
                try {
                    // On overrun, index is moved back to the array length and the exception
                    // message goes to outOfBounds.
                    o = objArr[this.index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.index--;
                    IndexErrors.outOfBounds(e.getMessage());
                }
                break;
        }

        return o;
    }

    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
