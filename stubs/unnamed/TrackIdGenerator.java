/*
 * Stands in for the media player library's track id generator: hands out track ids from a first id
 * in steps of increment.
 */
package unnamed;

public final class TrackIdGenerator {
    private final int increment;
    private int nextId;

    public TrackIdGenerator(int firstId, int increment) {
        this.nextId = firstId;
        this.increment = increment;
    }

    public int generateNewId() {
        int id = nextId;
        nextId += increment;
        return id;
    }
}
