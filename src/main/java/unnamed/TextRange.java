/*
 * A text range packed into one long: the high 32 bits hold one end and the low 32 bits the other,
 * and the ends may be in either order. Static helpers work on the raw long, while instances wrap
 * it for equality, hashing and printing.
 */
package unnamed;

public final class TextRange {
    public final long packed;

    public static final int START = 0;

    public static final long ZERO = Queries.packRange(0, 0);

    public TextRange(long packed) {
        this.packed = packed;
    }

    /** The packed range under the name StateLoader reads it by. */
    public final long getPackedValue() {
        return packed;
    }

    /**
     * Tests containment: it is true only when j2 lies wholly inside j. For j = (2, 10), j2 = (3,
     * 5) gives true but (8, 12) gives false. The non-short-circuit & always evaluates both sides.
     */
    public static final boolean intersects(long j, long j2) {
        return minOf(j) <= minOf(j2) & maxOf(j2) <= maxOf(j);
    }

    public static final int minOf(long range) {
        return Math.min((int) (range >> 32), (int) (range & 0xffffffffL));
    }

    /**
     * Compares the raw bits, so (3, 5) and (5, 3) are not equal.
     */
    public static boolean equalsPacked(long packedValue, Object other) {
        if (!(other instanceof TextRange)) {
            return false;
        }
        return packedValue == ((TextRange) other).packed;
    }

    public static final boolean samePacked(long j, long j2) {
        return j == j2;
    }

    public static final boolean isCollapsed(long j) {
        return (int) (j >> 32) == (int) (j & 0xffffffffL);
    }

    /**
     * True when the high-bits end is larger, as in (7, 2).
     */
    public static final boolean isReversed(long j) {
        return (int) (j >> 32) > (int) (j & 0xffffffffL);
    }

    /**
     * Doesn't depend on the order of the ends: (7, 2) and (2, 7) both have length 5.
     */
    public static final int length(long j) {
        return maxOf(j) - minOf(j);
    }

    public static final int maxOf(long range) {
        return Math.max((int) (range >> 32), (int) (range & 0xffffffffL));
    }

    public static String formatRange(long packedValue) {
        return Concat.join("TextRange(", (int) (packedValue >> 32), ", ", (int) (packedValue & 0xffffffffL), ")");
    }

    public final int getMin() {
        return minOf(this.packed);
    }

    public final int getMax() {
        return maxOf(this.packed);
    }

    public final boolean getCollapsed() {
        return isCollapsed(this.packed);
    }

    public final boolean equals(Object obj) {
        return equalsPacked(this.packed, obj);
    }

    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    public final String toString() {
        return formatRange(this.packed);
    }
}
