/*
 * A set of urls built once through its state and then sealed. EMPTY is the shared empty set
 * returned when nothing was read.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class UrlSet extends AbstractSet<Object> {
    public static final UrlSet EMPTY = new UrlSet();

    static {
        EMPTY.state.seal();
        EMPTY.state.shared = true;
    }

    public final ListState state = new ListState();

    @Override
    public boolean add(Object url) {
        return state.add(url);
    }

    @Override
    public boolean contains(Object url) {
        return state.contains(url);
    }

    @Override
    public Iterator<Object> iterator() {
        return state.iterator();
    }

    @Override
    public int size() {
        return state.size;
    }
}
