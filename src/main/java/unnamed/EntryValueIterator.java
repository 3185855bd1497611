/*
 * Wraps an iterator of Map.Entry objects and yields what transform returns, by default each
 * entry's value. hasNext and remove go straight to the wrapped iterator, so remove deletes the
 * underlying entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class EntryValueIterator implements Iterator {
    public final Iterator delegate;

    public EntryValueIterator(Iterator it) {
        // Calling getClass fails at once on a null iterator instead of on first use.
        it.getClass();
        this.delegate = it;
    }

    public Object transform(Object obj) {
        return ((Map.Entry) obj).getValue();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return transform(this.delegate.next());
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
