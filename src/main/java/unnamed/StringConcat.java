/*
 * Joins strings end to end, as the files' string templates compile to.
 */
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendFinish(StringBuilder builder, String text, String suffix) {
        return builder.append(text).append(suffix).toString();
    }

    public static String concatInts(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
