/*
 * Pairs a ContentSpec with a fixed offset. Measuring delegates to the wrapped spec and wraps its
 * result in an OffsetPlaceable carrying the offset, and equality and hashing cover both fields.
 */
package unnamed;

public final class OffsetModifier implements PinRequest {
    public final ContentSpec modifier;
    public final long offset;

    public OffsetModifier(final long offset, final ContentSpec modifier) {
        this.modifier = modifier;
        this.offset = offset;
    }

    @Override
    public i73 measure(final b61 constraints) {
        // The inner spec is measured with the constraints unchanged; the offset travels only with
        // the returned wrapper.
        final i73 delegate = this.modifier.measure(constraints);
        return new OffsetPlaceable(delegate, this.offset);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof final OffsetModifier that)) {
            return false;
        }

        return that.offset == this.offset
                && Equality.areEqual(
                        that.modifier, this.modifier);
    }

    @Override
    public int hashCode() {
        return this.modifier.hashCode() * 31 + Long.hashCode(this.offset);
    }
}
