/*
 * Stores a two-float value packed into one long, with the high 32 bits read for Horizontal and the
 * low 32 bits for the other axis, plus an optional orientation. dragBy adds each delta to the
 * running total kept in packed. Once the total passes a threshold, it returns the part beyond that
 * threshold. With a null orientation both halves count as a vector; otherwise only the chosen half
 * is measured.
 */
package unnamed;

public final class PackedCoords {
    public cu1 orientation;
    public long packed;

    public PackedCoords(long packed, cu1 orientation) {
        this.orientation = orientation;
        this.packed = packed;
    }

    public final float componentOf(long value) {
        // The high half is taken by shifting and the low half by masking. The int bits are then
        // read back as a float.
        return Float.intBitsToFloat((int) (this.orientation == cu1.Horizontal ? value >> 32 : value & 4294967295L));
    }

    public PackedCoords(cu1 orientation) {
        this(0L, orientation);
    }

    public static long dragBy(PackedCoords coords, long delta, float threshold) {
        long total = FloatBits.add(coords.packed, delta);
        coords.packed = total;
        // With no orientation the distance is the whole vector's length; otherwise it is the
        // absolute value of one component.
        float distance = coords.orientation == null ? FloatBits.length(total) : Math.abs(coords.componentOf(total));
        // The negated test also catches a NaN distance and a zero threshold with zero distance, so
        // neither is reported as crossing.
        if (!(distance > 0.0f && distance >= threshold)) {
            // both halves NaN: nothing past the threshold yet
            return 9205357640488583168L;
        }
        if (coords.orientation == null) {
            long current = coords.packed;
            float length = FloatBits.length(current);
            float unitX = Float.intBitsToFloat((int) (current >> 32)) / length;
            float unitY = Float.intBitsToFloat((int) (current & 4294967295L)) / length;
            // Builds a threshold-long step along the direction of the total. Subtracting it leaves
            // only the overshoot along that same direction.
            long consumed = FloatBits.scale(threshold, ((long) Float.floatToRawIntBits(unitX) << 32) | (Float.floatToRawIntBits(unitY) & 4294967295L));
            return FloatBits.subtract(coords.packed, consumed);
        }
        // Moves the component toward zero by the threshold. For example, 14 with a threshold of 10
        // gives 4, and -14 gives -4.
        float remaining = coords.componentOf(coords.packed) - (Math.signum(coords.componentOf(coords.packed)) * threshold);
        long latest = coords.packed;
        float cross = Float.intBitsToFloat((int) (coords.orientation == cu1.Horizontal ? latest & 4294967295L : latest >> 32));
        // Repacks the result in the same half layout, with the cross-axis half passed through
        // unchanged.
        return coords.orientation == cu1.Horizontal ? (Float.floatToRawIntBits(cross) & 4294967295L) | ((long) Float.floatToRawIntBits(remaining) << 32) : ((long) Float.floatToRawIntBits(cross) << 32) | (Float.floatToRawIntBits(remaining) & 4294967295L);
    }
}
