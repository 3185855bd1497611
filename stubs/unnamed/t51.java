/*
 * Stands in for a library check helper the files call under this short name: s throws
 * IllegalStateException when its condition is false.
 */
package unnamed;

public final class t51 {
    private t51() {
    }

    public static void s(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
