/*
 * Long helpers the files call, handed on to the JDK.
 */
package unnamed;

public final class Longs {
    private Longs() {
    }

    public static int hashCode(long value) {
        return Long.hashCode(value);
    }
}
