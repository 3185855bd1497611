/*
 * A read-only view of a contiguous range of a ListSource. It stores only the start offset and
 * length, and translates each index onto the source.
 */
package unnamed;

import java.util.List;

public final class ListSlice extends AbstractListBase {
    public final int offset;
    public final ListSource source;
    public final int size;

    public ListSlice(ListSource underlyingVector, int capacity, int j) {
        super(0);
        this.source = underlyingVector;
        this.offset = capacity;
        // The range is checked against the source size before the length is computed; taking 2 to
        // 5 from a 10-element source gives size 3.
        Preconditions.checkRange(capacity, j, underlyingVector.size());
        this.size = j - capacity;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkIndex(i, this.size);
        // The index is checked against the slice length and then shifted by the offset, so reads
        // reflect the current contents of the source.
        return this.source.get(this.offset + i);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Preconditions.checkRange(fromIndex, toIndex, this.size);
        ListSource listSource = this.source;
        int i = this.offset;
        // Nested slices point straight at the source with a combined offset; with offset 2,
        // subList(1, 3) covers source indices 3 to 5.
        return new ListSlice(listSource, fromIndex + i, i + toIndex);
    }
}
