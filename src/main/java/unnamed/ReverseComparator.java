/*
 * Reverses an ordering by calling the wrapped comparator with its arguments swapped; equality,
 * hash and text are all built from the wrapped comparator.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseComparator extends ComparatorBase implements Serializable {
    public final ComparatorBase original;

    public ReverseComparator(ComparatorBase original) {
        super(0);
        this.original = original;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReverseComparator) {
            return this.original.equals(((ReverseComparator) obj).original);
        }
        return false;
    }

    @Override
    public final ComparatorBase getOriginal() {
        return this.original;
    }

    @Override
    public final int hashCode() {
        // Equal wrapped comparators give equal negated hashes, which keeps hashCode consistent
        // with equals.
        return -this.original.hashCode();
    }

    @Override
    public final int compare(Object a, Object b) {
        // For a consistent comparator, compare(b, a) has the opposite sign of compare(a, b), so
        // the element that sorted first now sorts last.
        return this.original.compare(b, a);
    }

    @Override
    public final String toString() {
        return this.original + ".reverse()";
    }
}
