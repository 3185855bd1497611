/*
 * Object and string helpers the files call; the JDK does the work.
 */
package unnamed;

public final class ObjectHelpers {
    private ObjectHelpers() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
