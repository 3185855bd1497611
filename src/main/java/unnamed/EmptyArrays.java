/*
 * Shared empty long array; static initialiser also constructs LongStore(0).
 */
package unnamed;

public abstract class EmptyArrays {
    public static final long[] EMPTY_LONGS;

    static {
        new LongStore(0);
        EMPTY_LONGS = new long[0];
    }
}
