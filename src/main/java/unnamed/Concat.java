/*
 * Builds a record's toString text: builder starts a StringBuilder with label and value pairs,
 * append adds more of them, and finish adds the last value and the closing text.
 */
package unnamed;

public final class Concat {
    private Concat() {
    }

    public static StringBuilder append(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder builder(Object first, Object second, Object third, Object fourth, Object fifth) {
        return append(new StringBuilder(), first, second, third, fourth).append(fifth);
    }

    public static String join(Object first, Object second, Object third, Object fourth, Object fifth) {
        return builder(first, second, third, fourth, fifth).toString();
    }

    public static String finish(StringBuilder builder, Object value, Object end) {
        return builder.append(value).append(end).toString();
    }
}
