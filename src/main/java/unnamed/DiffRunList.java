/*
 * A growable int array that is used two ways. addRange, transformRange and sortRuns treat it as
 * (start, original length, new length) triples, and addRange counts size in triples. push, pop,
 * peekOr, pushOffsetRun and pushRun treat size as a count of ints. Using both ways on one instance
 * mixes the two meanings of size.
 */
package unnamed;

import java.util.Arrays;

public final class DiffRunList {
    public int[] data;
    public int size;

    /**
     * Kind 2 starts with 30 ints, which is ten triples; any other kind starts with 10.
     */
    public DiffRunList(byte kind) {
        switch (kind) {
            case 2:
                this.data = new int[30];
                return;
            default:
                this.data = new int[10];
                return;
        }
    }

    public DiffRunList(int initialCapacity) {
        this.data = new int[initialCapacity];
    }

    /**
     * Maps one offset across a single edit that replaces oldLength characters at oldOffset with
     * newLength characters, returning a packed range. reverse swaps the two lengths to map back
     * the other way. Take an edit at 5 that replaces 3 characters with 1: offset 2 gives (2, 2),
     * offset 6 inside the edit gives (5, 6), offset 10 after it gives (8, 8), and offset 5 itself
     * gives (5, 5).
     */
    public static long transformOffset(boolean reverse, int offset, int oldOffset, int newLength, int oldLength) {
        if (reverse) {
            int swapped = oldLength;
            oldLength = newLength;
            newLength = swapped;
        }

        if (offset < oldOffset) {
            return Queries.packRange(offset, offset);
        }

        if (offset != oldOffset) {
            int i = oldOffset + oldLength;
            return offset < i ? newLength == 0 ? Queries.packRange(oldOffset, oldOffset) : Queries.packRange(oldOffset, newLength + oldOffset) : Queries.packRange(offset - oldLength + newLength, offset - oldLength + newLength);
        }

        // At the edit start, a pure insertion (oldLength 0) spans the inserted text; for example,
        // inserting 4 characters at 5 gives (5, 9).
        if (oldLength == 0) {
            return Queries.packRange(oldOffset, newLength + oldOffset);
        } else {
            return Queries.packRange(oldOffset, oldOffset);
        }
    }

    /**
     * Starts from the collapsed range (start, start) and passes it through every triple. Without
     * reverse the triples are applied from last to first, and with reverse from first to last.
     * When size is 0 the input comes back unchanged.
     */
    public final long transformRange(int start, boolean reverse) {
        int[] runs = this.data;
        int count = this.size;
        int position = start;
        int end;
        if (count >= 0) {
            if (!reverse) {
                count--;
                end = position;
                for (; -1 < count; count--) {
                    int base = count * 3;
                    int otherOriginalStart = runs[base];
                    int otherNewLength = runs[base + 1];
                    int otherOriginalLength = runs[base + 2];
                    long startTransformed = transformOffset(reverse, position, otherOriginalStart, otherNewLength, otherOriginalLength);
                    long endTransformed = transformOffset(reverse, end, otherOriginalStart, otherNewLength, otherOriginalLength);
                    // Each step widens the range to the smaller start and the larger end of the
                    // two mapped ends.
                    position = Math.min((int) (startTransformed >> 32), (int) (endTransformed >> 32));
                    end = Math.max((int) (startTransformed & 0xffffffffL), (int) (endTransformed & 0xffffffffL));
                }
            } else {
                end = position;
                for (int run = 0; run < count; run++) {
                    int base = run * 3;
                    int otherOriginalStart = runs[base];
                    int otherNewLength = runs[base + 1];
                    int otherOriginalLength = runs[base + 2];
                    long startTransformed = transformOffset(reverse, position, otherOriginalStart, otherNewLength, otherOriginalLength);
                    long endTransformed = transformOffset(reverse, end, otherOriginalStart, otherNewLength, otherOriginalLength);
                    position = Math.min((int) (startTransformed >> 32), (int) (endTransformed >> 32));
                    end = Math.max((int) (startTransformed & 0xffffffffL), (int) (endTransformed & 0xffffffffL));
                }
            }
        } else {
            end = position;
        }
        return Queries.packRange(position, end);
    }

    /**
     * Returns the top int, or start when the list is empty.
     */
    public final int peekOr(int start) {
        int iA = this.size - 1;
        if (iA >= 0) {
            return this.data[iA];
        } else {
            return start;
        }
    }

    /**
     * There is no empty check, so the caller must ensure size > 0.
     */
    public final int pop() {
        DiffRunList diffOriginalRuns = this;
        int[] iArr = diffOriginalRuns.data;
        return iArr[--diffOriginalRuns.size];
    }

    public final void push(int value) {
        DiffRunList diffOriginalRuns = this;
        int[] iArr = diffOriginalRuns.data;
        int i = diffOriginalRuns.size;
        // Doubles the capacity once when full before writing.
        if (i >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length << 1);
            diffOriginalRuns.data = iArr;
        }
        int i3 = diffOriginalRuns.size;
        iArr[i3] = value;
        diffOriginalRuns.size = i3 + 1;
    }

    public final void pushOffsetRun(int originalStart, int originalLength, int newLength) {
        DiffRunList diffOriginalRuns = this;
        int[] iArr = diffOriginalRuns.data;
        int i = diffOriginalRuns.size;
        // Stores three ints: originalStart + newLength, originalLength + newLength and newLength.
        // For example, (4, 2, 3) stores 7, 5, 3.
        if (i + 3 >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length << 1);
            diffOriginalRuns.data = iArr;
        }
        iArr[i] = originalStart + newLength;
        int i3 = diffOriginalRuns.size;
        iArr[i3 + 1] = originalLength + newLength;
        iArr[i3 + 2] = newLength;
        diffOriginalRuns.size = i3 + 3;
    }

    public final void pushRun(int originalStart, int originalLength, int start, int newLength) {
        DiffRunList diffOriginalRuns = this;
        int[] iArr = diffOriginalRuns.data;
        int i = diffOriginalRuns.size;
        // Stores the four arguments as given, growing by one doubling if needed.
        if (i + 4 >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length << 1);
            diffOriginalRuns.data = iArr;
        }
        iArr[i] = originalStart;
        iArr[i + 1] = originalLength;
        iArr[i + 2] = start;
        iArr[i + 3] = newLength;
        diffOriginalRuns.size = i + 4;
    }

    /**
     * Recursive quicksort over triples, where start and end are int offsets of the first and last
     * triple and end is inclusive. The last triple is the pivot, and triples are ordered by their
     * first int, then their second. pivotIndex starts one triple before start. To sort three
     * triples, call sortRuns(0, 6).
     */
    public final void sortRuns(int start, int end) {
        if (start < end) {
            int pivotIndex = (start - 3) + 0;
            for (int i3 = start; i3 < end; i3 += 3) {
                if (this.data[i3] < this.data[end] || (this.data[i3] == this.data[end] && this.data[i3 + 1] <= this.data[end + 1])) {
                    pivotIndex += 3;
                    swapRuns(pivotIndex, i3);
                }
            }
            // Moves the pivot just after the last triple not greater than it. The two recursive
            // calls then sort the triples on either side of it.
            swapRuns(pivotIndex + 3, end);
            sortRuns(start, pivotIndex);
            sortRuns(pivotIndex + 6, end);
        }
    }

    public final void addRange(int b, int e, int newLen) {
        DiffRunList diffOriginalRuns = this;
        if (newLen < 0) {
            Checks.fail("Expected newLen to be ≥ 0, was " + newLen);
        }

        int start = Math.min(b, e);
        int end = Math.max(b, e);
        int origLen = end - start;
        // Skips the no-op case where the original and new lengths are equal and below 2, such as
        // replacing one character with one character.
        if (origLen < 2 && origLen == newLen) {
            return;
        }

        int[] iArr = diffOriginalRuns.data;
        int i = diffOriginalRuns.size + 1;
        // Capacity is counted in triples. It grows to at least twice the needed count, so the
        // length stays a multiple of 3: adding an 11th triple to 30 ints gives max(22, 20) = 22
        // triples, or 66 ints.
        if (i > iArr.length / 3) {
            iArr = Arrays.copyOf(iArr, 3 * (Math.max(i << 1, (iArr.length / 3) << 1)));
            diffOriginalRuns.data = iArr;
        }
        int base = diffOriginalRuns.size * 3;
        iArr[base] = start;
        iArr[base + 1] = origLen;
        iArr[base + 2] = newLen;
        diffOriginalRuns.size = i;
    }

    /**
     * i1 and i2 are int offsets of triples, not triple numbers, and all three ints of each triple
     * are swapped.
     */
    public final void swapRuns(int i1, int i2) {
        DiffRunList diffOriginalRuns = this;
        int[] iArr = diffOriginalRuns.data;
        int tmpRun = iArr[i1];
        iArr[i1] = iArr[i2];
        iArr[i2] = tmpRun;
        int tmpLength = iArr[i1 + 1];
        iArr[i1 + 1] = iArr[i2 + 1];
        iArr[i2 + 1] = tmpLength;
        int tmpNewLength = iArr[i1 + 2];
        iArr[i1 + 2] = iArr[i2 + 2];
        iArr[i2 + 2] = tmpNewLength;
    }
}
