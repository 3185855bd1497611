/*
 * Short name for a hash-chain step (Hashing.mix), and h, two values joined as text.
 */
package unnamed;

public final class uv2 {
    private uv2() {
    }

    public static int e(int total, int factor, String value) {
        return Hashing.mix(total, factor, value);
    }

    public static String h(String first, Object second) {
        return first + second;
    }
}
