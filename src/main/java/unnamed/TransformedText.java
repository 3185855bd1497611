/*
 * Value object pairing a StyledText with an OffsetMapper; equals, hashCode and toString all cover
 * both fields.
 */
package unnamed;

public final class TransformedText {
    public final StyledText text;
    public final OffsetMapper offsetMapping;

    public TransformedText(StyledText text2, OffsetMapper offsetMapping2) {
        this.text = text2;
        this.offsetMapping = offsetMapping2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransformedText)) {
            return false;
        }
        TransformedText it = (TransformedText) other;
        // offsetMapping is dereferenced directly, so it must not be null for equals to work.
        if (!Equality.areEqual(this.text, it.text) || !this.offsetMapping.equals(it.offsetMapping)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as text * 31 + offsetMapping, over the same two fields that
        // equals compares.
        return this.offsetMapping.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ")";
    }
}
