/*
 * Places content inside a wider space by bias: -1 puts it at the start, 0 centres it and 1 puts it
 * at the end. Non-left-to-right layouts mirror the bias.
 */
package unnamed;

public final class HorizontalBias
{
    public final float bias;

    public HorizontalBias(final float bias) {
        this.bias = bias;
    }

    public final int resolveOffset(final int n, final int n2, final LayoutDirection layoutDirection) {
        float bias = this.bias;
        if (layoutDirection != LayoutDirection.Ltr) {
            bias *= -1.0f;
        }
        // With n = 20 and n2 = 100, bias -1 gives 0, 0 gives 40 and 1 gives 80; in a right-to-left
        // layout, bias 1 becomes -1 and gives 0.
        return Math.round((n2 - n) / 2.0f * (bias + 1.0f));
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof HorizontalBias && Float.compare(this.bias, ((HorizontalBias)o).bias) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return "Horizontal(bias=" + this.bias + ')';
    }
}
