/*
 * A hash-chain step under the name some files use; it hands on to Hashing.mix.
 */
package unnamed;

public final class StringSupport {
    private StringSupport() {
    }

    public static int hashString(int total, int factor, String value) {
        return Hashing.mix(total, factor, value);
    }
}
