/*
 * Holds one AxisVelocityTracker per axis in a PairBox and combines their results: both components
 * of the packed maximum velocity must be positive, each axis is limited by its own component, and
 * the two results are packed back into one long.
 */
package unnamed;

public final class PointerVelocityTracker {
    public final PairBox axisTrackers;

    public PointerVelocityTracker() {
        this.axisTrackers = new PairBox((byte) 1);
    }

    public final long calculateVelocity(long maximumVelocity) {
        if (!(VelocityValue.getX(maximumVelocity) > 0f) || !(VelocityValue.getY(maximumVelocity) > 0f)) {
            InputChecks.fail("maximumVelocity should be a positive value. You specified=".concat(VelocityValue.describe(maximumVelocity)));
        }
        PairBox trackers = this.axisTrackers;
        return PackedFloats.pack(((AxisVelocityTracker)trackers.first).calculate(VelocityValue.getX(maximumVelocity)), ((AxisVelocityTracker)trackers.second).calculate(VelocityValue.getY(maximumVelocity)));
    }
}
