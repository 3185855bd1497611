/*
 * Two values held together, Kotlin's Pair with its parts as fields.
 */
package unnamed;

public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when both parts match by Objects.equals, so a null part equals only a null part.
        return other instanceof Pair2 && java.util.Objects.equals(first, ((Pair2) other).first) && java.util.Objects.equals(second, ((Pair2) other).second);
    }

    @Override
    public int hashCode() {
        // Null parts hash as 0, so Pair2(null, null) hashes to 0, and equal pairs always hash
        // alike.
        return java.util.Objects.hashCode(first) * 31 + java.util.Objects.hashCode(second);
    }
}
