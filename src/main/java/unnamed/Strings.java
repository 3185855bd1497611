/*
 * Kotlin's string functions under the name the files use; each hands on to the Kotlin stdlib.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Static helpers that build or test strings, most passing straight to StringsKt.
 */
public final class Strings {
    private Strings() {
    }

    /** A builder holding the five texts in a row. */
    public static StringBuilder builder5(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * The two ints are appended in decimal, so ("p", 3, "/", 10, "") yields a builder holding
     * "p3/10"; the caller finishes it.
     */
    public static StringBuilder concat(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static boolean contentEquals(CharSequence first, CharSequence second) {
        // Compares character content only, so a String and a StringBuilder holding equal text
        // count as equal.
        return first.toString().contentEquals(second);
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Returns null instead of throwing when text is not a number in the given radix: "ff" gives
     * 255 with radix 16 but null with radix 10.
     */
    public static Long parseLong(String text, int radix) {
        return StringsKt.toLongOrNull(text, radix);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
