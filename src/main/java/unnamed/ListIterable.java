/*
 * Adapts a SplitSequence to Iterable, so each iterator() call starts a fresh SplitIterator over
 * the same source.
 */
package unnamed;

import java.util.Iterator;

public final class ListIterable implements Iterable, ChunkSource {
    public final SplitSequence source;

    public ListIterable(SplitSequence splitSequence) {
        this.source = splitSequence;
    }

    @Override
    public final Iterator iterator() {
        return new SplitIterator(this.source);
    }
}
