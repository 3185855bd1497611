/*
 * Short name for a hash-chain step; it hands on to Hashing.mix.
 */
package unnamed;

public final class uv2 {
    private uv2() {
    }

    public static int e(int total, int factor, String value) {
        return Hashing.mix(total, factor, value);
    }
}
