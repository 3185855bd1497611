/*
 * Iterates in both directions over the leaves of a tree of 32-slot arrays. pathNodes holds one
 * node per level, from the root down to the current leaf; fillPath descends using PersistentVectorUtils.k to pick
 * each child, and rebuildPath refills only the levels whose slot wrapped after j moved.
 */
package unnamed;

public final class TrieIterator extends AbstractListIterator {

    public Object[] pathNodes;
    public int depth;
    public boolean atEnd;

    public TrieIterator(Object[] root, int index, int length, int minCapacity) {
        super(index, length);
        this.depth = minCapacity;
        this.pathNodes = new Object[this.depth];
        // When index equals length the path is built for index - 1, so previous can return the
        // last element without a rebuild.
        this.atEnd = index == length;

        this.pathNodes[0] = root;
        int idx = index - (this.atEnd ? 1 : 0);
        fillPath(idx, 1);
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object result = currentElement();
            j++;
            // When j reaches k, atEnd is set and the path stays on the last leaf instead of
            // descending past it.
            if (j == k) {
                atEnd = true;
            } else {
                rebuildPath(0);
            }
            return result;
        }
        aw0.o();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            j--;
            // Leaving the end state needs no rebuild because the path already points at the last
            // element.
            if (atEnd) {
                atEnd = false;
                return currentElement();
            } else {
                rebuildPath(31);
                return currentElement();
            }
        }
        aw0.o();
        return null;
    }

    public final Object currentElement() {
        // The low five bits select the slot within the leaf node.
        int nodeLevel = j & 0x1F;
        Object node = pathNodes[depth - 1];
        return ((Object[]) node)[nodeLevel];
    }

    public final void fillPath(int index, int level) {
        int shift = (depth - level) * 5;
        while (level < depth) {
            Object parent = pathNodes[level - 1];
            pathNodes[level] = ((Object[]) parent)[PersistentVectorUtils.k(index, shift)];
            shift -= 5;
            level++;
        }
    }

    public final void rebuildPath(int index) {
        // Finds how many levels changed and refills the path below them.
        int shift = 0;
        // Pass 0 after a forward step and 31 after a backward one; shift grows by 5 for each level
        // whose PersistentVectorUtils.k slot equals that value, and when shift is still 0 the leaf is unchanged and
        // nothing is refilled.
        int indexAtLevel = PersistentVectorUtils.k(j, shift);
        while (indexAtLevel == index) {
            shift += 5;
            indexAtLevel = PersistentVectorUtils.k(j, shift);
        }
        if (shift > 0) {
            int startLevel = depth - 1 - (shift / 5);
            fillPath(j, startLevel + 1);
        }
    }
}
