/*
 * Immutable value holding a fling's initial velocity, distance and duration, with value-based
 * equality and a readable toString.
 */
package unnamed;

public final class FlingInfo
{
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(final float initialVelocity, final float distance, final long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(final Object o) {
        // Float.compare makes NaN equal to NaN and tells 0.0f apart from -0.0f, which matches
        // Float.hashCode, so equal objects always hash alike.
        return this == o || (o instanceof FlingInfo && Float.compare(this.initialVelocity, ((FlingInfo)o).initialVelocity) == 0 && Float.compare(this.distance, ((FlingInfo)o).distance) == 0 && this.duration == ((FlingInfo)o).duration);
    }

    @Override
    public final int hashCode() {
        // The velocity's hash times 31 is combined with distance through wi0.b, and then the
        // duration's Long.hashCode is added.
        return Long.hashCode(this.duration) + wi0.b(this.distance, Float.hashCode(this.initialVelocity) * 31, 31);
    }

    @Override
    public final String toString() {
        final float initialVelocity = this.initialVelocity;
        final float distance = this.distance;
        final long duration = this.duration;
        final StringBuilder sb = new StringBuilder("FlingInfo(initialVelocity=");
        sb.append(initialVelocity);
        sb.append(", distance=");
        sb.append(distance);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(")");
        return sb.toString();
    }
}
