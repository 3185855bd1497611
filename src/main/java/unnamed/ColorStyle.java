/*
 * Foreground style whose color, alpha and text form all come from one long color value, with no
 * brush.
 */
package unnamed;

/**
 * Foreground style backed by a single color value.
 */
public final class ColorStyle implements ForegroundStyle {
    public final long colorValue;

    public ColorStyle(long value) {
        this.colorValue = value;
        // The value 16 is rejected through Checks.fail; any other long is accepted.
        if (!(value != 16)) {
            Checks.fail("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public final float getAlpha() {
        return ColorUtils.alpha(this.colorValue);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorStyle)) {
            return false;
        }
        ColorStyle otherStyle = (ColorStyle) other;
        // Equality goes through ColorValue.equalsValue, while hashCode hashes the raw long.
        if (!ColorValue.equalsValue(this.colorValue, otherStyle.colorValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final long getColor() {
        return this.colorValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.colorValue);
    }

    @Override
    public final PaintBrush getBrush() {
        // A solid color has no brush, so this always returns null.
        return null;
    }

    @Override
    public final String toString() {
        // The value is rendered with ColorUtils.toColorString rather than as a raw number.
        return ObjectHelpers.concat("ColorStyle(value=", ColorUtils.toColorString(this.colorValue), ")");
    }
}
