/*
 * Value type wrapping a non-null name; equality and hash depend on that name alone.
 */
package unnamed;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        super();
        // A null name is rejected before any field is set.
        if (name == null) {
            Failures.nullPointer("name is null");
            throw null;
        }

        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Encoding)) {
            return false;
        } else {
            String otherName = ((Encoding) other).name;
            return this.name.equals(otherName);
        }
    }

    /**
     * Equal names always give equal hashes, because the same constant is xored in for every
     * instance.
     */
    @Override
    public final int hashCode() {
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
