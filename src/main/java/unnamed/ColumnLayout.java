package unnamed;

import java.util.List;

/**
 * Places a row of Cells, taking each cell's offset from an OffsetTable and each advance from a
 * parallel list of sizes. The constructor precomputes the tallest child and a padded total size;
 * place then walks the children in order.
 */
public final class ColumnLayout {
    public final int id;
    public final Cell[] children;
    public final OffsetTable data;
    public final List sizes;
    public final int padding;
    public final int maxChildSize;
    public final int totalSize;

    public ColumnLayout(int id, Cell[] children, OffsetTable data, List sizes, int padding) {
        this.id = id;
        this.children = children;
        this.data = data;
        this.sizes = sizes;
        this.padding = padding;
        int max = 0;
        for (Cell child : children) {
            max = Math.max(max, child.height);
        }
        maxChildSize = max;
        int total = maxChildSize + this.padding;
        // The total is clamped at 0: max height 20 with padding -30 gives -10, which is stored as
        // 0.
        totalSize = total >= 0 ? total : 0;
    }

    /**
     * sizes must hold at least one entry per child. The running position pos2 both indexes
     * data.offsets and is passed to each cell, so sizes 1 and 2 read offsets 0 and 1. The same
     * array is returned, not a copy.
     */
    public final Cell[] place(int crossSize, int itemPlacer, int maxDepth) {
        Cell[] children = this.children;
        int index = 0;
        int pos2 = 0;
        for (Cell child : children) {
            // The stored size is cast to int, so any fraction is dropped.
            int crossWidth = (int) ((SizeEntry) sizes.get(index)).size;
            child.place(crossSize, ((int[]) data.offsets)[pos2], itemPlacer, maxDepth, id, pos2);
            pos2 += crossWidth;
            index++;
        }
        return children;
    }
}
