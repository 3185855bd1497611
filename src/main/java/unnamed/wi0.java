/*
 * Short name for the record helpers Ad uses: hash-chain steps (Hashing.mix) and toString pieces
 * (Concat).
 */
package unnamed;

public final class wi0 {
    private wi0() {
    }

    public static int d(int total, int factor, long value) {
        return Hashing.mix(total, factor, value);
    }

    public static int e(int total, int factor, boolean value) {
        return Hashing.mix(total, factor, value);
    }

    public static StringBuilder p(Object first, Object second, Object third, Object fourth, Object fifth) {
        return Concat.builder(first, second, third, fourth, fifth);
    }

    public static StringBuilder w(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        return Concat.append(builder, first, second, third, fourth);
    }
}
