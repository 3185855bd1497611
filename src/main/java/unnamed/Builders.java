/*
 * Builds a data class's toString: begin starts with the first labels and values, append adds
 * more, finish adds the last value and the closing text.
 */
package unnamed;

public final class Builders {
    private Builders() {
    }

    public static StringBuilder begin(String first, Object firstValue, String second, Object secondValue, String third) {
        return new StringBuilder().append(first).append(firstValue).append(second).append(secondValue).append(third);
    }

    public static void append(StringBuilder builder, Object value, String label, Object nextValue, String nextLabel) {
        builder.append(value).append(label).append(nextValue).append(nextLabel);
    }

    public static String finish(StringBuilder builder, Object value, String closing) {
        return builder.append(value).append(closing).toString();
    }
}
