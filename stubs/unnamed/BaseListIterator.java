/*
 * Stand-in for the Kotlin collection builders' iterator base: a cursor over a builder's slots, the
 * slot last returned, and the change count seen at the start, so a change made while iterating
 * is reported.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public abstract class BaseListIterator {
    public Object list;
    public int cursor;
    public int lastReturned;
    public int expectedModCount;

    protected BaseListIterator(int kind) {
    }

    /** Moves the cursor past empty slots; a ListState never empties one, so it stays. */
    public final void advance() {
    }

    public final boolean hasNext() {
        return cursor < ((ListState) list).size;
    }

    public final void checkForComodification() {
        if (((ListState) list).modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }
}
