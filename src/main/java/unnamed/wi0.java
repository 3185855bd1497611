/*
 * Short name for the record helpers Ad uses: hash-chain steps (Hashing.mix) and toString pieces
 * (Concat), and helpers the settings screens call: g a remembered focus handle, h a number
 * between two texts, l three texts in a row, q the node key-hash setter, r a warning log.
 */
package unnamed;

public final class wi0 {
    private wi0() {
    }

    public static int d(int total, int factor, long value) {
        return Hashing.mix(total, factor, value);
    }

    public static int b(float value, int total, int factor) {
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

    /** A focus handle kept in the slot the caller just read (ComposeHelpers.rememberScope). */
    public static FocusHandle g(Composer composer) {
        return ComposeHelpers.rememberScope(composer);
    }

    public static String l(String first, String second, String third) {
        return first + second + third;
    }

    public static String h(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static void q(int hash, Composer composer, SetterBlock setter, Composer same) {
        HashUpdater.setHash(hash, composer, setter, same);
    }

    /** Logs message and the value as a warning under tag. */
    public static void r(int value, String message, String tag) {
        android.util.Log.w(tag, message + value);
    }
}
