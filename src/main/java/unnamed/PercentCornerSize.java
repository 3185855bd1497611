/*
 * Corner size given as a percentage of the smaller side of a shape. A percentage outside [0, 100]
 * is rejected at construction, and equality and hashing depend only on the percentage.
 */
package unnamed;

public final class PercentCornerSize implements CornerSizing {

    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        boolean outOfRange = false;
        if (percent < 0.0f || percent > 100.0f) {
            outOfRange = true;
        }
        if (outOfRange) {
            Checks.fail("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float toPx(long size, Density density) {
        // Only the size's smaller dimension matters and density isn't read; for example, 25
        // percent of a minimum dimension of 80 gives 20.
        float minDimension = PackedSize.minDimension(size);
        return (this.percent / 100.0f) * minDimension;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PercentCornerSize)) {
            return false;
        }
        float f = this.percent;
        float f2 = ((PercentCornerSize) other).percent;
        // Float.compare agrees with Float.hashCode, so NaN equals NaN while 0.0 and -0.0 differ.
        int i = Float.compare(f, f2) == 0 ? 1 : 0;
        return i != 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
