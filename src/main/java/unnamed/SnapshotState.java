/*
 * Holds a start time, a speed and an end time copied from a builder; none can change afterwards,
 * and two instances are equal when all three match.
 */
package unnamed;

import java.util.Objects;

public final class SnapshotState {

    public final long startMs;

    public final float speed;

    public final long endMs;

    public SnapshotState(SnapshotStateBuilder builder) {
        startMs = builder.startMs;
        speed = builder.speed;
        endMs = builder.endMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SnapshotState)) return false;

        SnapshotState that = (SnapshotState) o;
        return startMs == that.startMs &&
                speed == that.speed &&
                endMs == that.endMs;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal states always hash alike.
        return Objects.hash(startMs, speed, endMs);
    }
}
