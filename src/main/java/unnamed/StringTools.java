/*
 * String helpers PrismPreferences calls, handed on to Kotlin's text functions.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Thin static helpers over Kotlin's text functions; trimEndChar alone does its own work.
 */
public final class StringTools {
    private StringTools() {
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    public static Iterable splitOn(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String trimEndChar(String text, char trimmed) {
        int end = text.length();
        // Walks back while the last kept character equals trimmed, so "a;;" gives "a" and a text
        // made only of ';' gives the empty string.
        while (end > 0 && text.charAt(end - 1) == trimmed) {
            end--;
        }
        return text.substring(0, end);
    }
}
