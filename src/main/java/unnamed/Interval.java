/*
 * Immutable pair of non-negative int bounds with start no greater than end, compared and hashed by
 * value; the constructor assigns both fields first and then hands bad bounds to Checks.fail.
 */
package unnamed;

public final class Interval {
    public final int end;
    public final int start;

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
        if (start < 0) {
            Checks.fail("negative start index");
        }
        if (end < start) {
            Checks.fail("end index greater than start");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Interval)) {
            return false;
        }
        Interval interval = (Interval)other;
        return this.start == interval.start && this.end == interval.end;
    }

    @Override
    public final int hashCode() {
        // The hash is start*31 + end, so Interval(1, 2) hashes to 33, which stays consistent with
        // equals comparing both bounds.
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 0x1F);
    }

    @Override
    public final String toString() {
        return StringConcat.concatInts("Interval(start=", this.start, ", end=", this.end, ")");
    }
}
