/*
 * Stand-in for kotlinx.collections.immutable's vector helpers under the short name the files call:
 * k gives the 5-bit slot that an index selects at a trie level's shift.
 */
package unnamed;

public final class PersistentVectorUtils {
    private PersistentVectorUtils() {
    }

    public static int k(int index, int shift) {
        return (index >> shift) & 31;
    }
}
