/*
 * Stand-in for kotlinx.collections.immutable's end-of-chain marker: ABSENT stands where an ordered
 * set's key has no previous or next key.
 */
package unnamed;

public final class Sentinels {
    public static final Object ABSENT = new Object();

    private Sentinels() {
    }
}
