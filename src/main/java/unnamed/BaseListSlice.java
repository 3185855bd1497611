/*
 * A read-only view over the range [fromIndex, fromIndex + sliceSize) of another BaseList. Reads
 * delegate to the source with the start index added. A sub-slice points straight at the source, so
 * nested slicing never chains views.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class BaseListSlice extends BaseList implements RandomAccess {
    public final BaseList list;
    public final int fromIndex;
    public final int sliceSize;

    public BaseListSlice(BaseList source, int start, int end) {
        super(0);
        this.list = source;
        this.fromIndex = start;
        // Bounds are checked against the source size once. sliceSize is then fixed, so later size
        // changes in the source are not reflected.
        ComposeUtils2.checkRangeBounds(start, end, source.getSize());
        this.sliceSize = end - start;
    }

    @Override
    public final int getSize() {
        return this.sliceSize;
    }

    @Override
    public final Object get(int i) {
        int size = this.sliceSize;
        if (i >= 0 && i < size) {
            return this.list.get(this.fromIndex + i);
        }
        // An out-of-range index is reported with the index and the slice size in the message.
        Failures.throwIndexOutOfBounds(Messages.joinInts(i, size, "index: ", ", size: "));
        return null;
    }

    @Override
    public final List subList(int i, int i2) {
        ComposeUtils2.checkRangeBounds(i, i2, this.sliceSize);
        int start = this.fromIndex;
        // Rebases onto the source list: a slice starting at 10 with subList(2, 5) becomes a slice
        // of the source from 12 to 15.
        return new BaseListSlice(this.list, i + start, start + i2);
    }
}
