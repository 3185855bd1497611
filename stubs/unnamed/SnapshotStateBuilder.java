/*
 * Stands in for the media player library's loading-info builder: the fields of a SnapshotState,
 * set one by one, then build.
 */
package unnamed;

public final class SnapshotStateBuilder {
    public long startMs = -9223372036854775807L;
    public float speed = -3.4028235E38f;
    public long endMs = -9223372036854775807L;

    public SnapshotState build() {
        return new SnapshotState(this);
    }
}
