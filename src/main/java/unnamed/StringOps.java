/*
 * Kotlin's string functions under the names TvPairingServer and BroadcastTaskReceiver use; each
 * hands on to the Kotlin stdlib. A trailing int argument is Kotlin's default-argument mask: the
 * defaults it stands for (case-sensitive search) are the ones used.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Static helpers that pass each argument straight to the matching StringsKt call, adding only the
 * fixed flags Kotlin's own defaults would supply.
 */
public final class StringOps {
    private StringOps() {
    }

    public static boolean contains(CharSequence text, char value) {
        return StringsKt.contains(text, value, false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * Searches from startIndex onward and returns -1 when value does not occur there; the mask
     * argument never reaches the call.
     */
    public static int indexOf(CharSequence text, char value, int startIndex, int defaultsMask) {
        return StringsKt.indexOf(text, value, startIndex, false);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /**
     * A limit of 0 means no limit, so "a,,b" split on ',' gives three parts, the middle one empty.
     */
    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /**
     * Takes the text after the first delimiter; with none, it returns missingDelimiterValue rather
     * than the text.
     */
    public static String substringAfter(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    public static String substringAfterString(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /**
     * Passing text as the missing value means "abc" without the delimiter comes back whole, while
     * "a.b" on '.' gives "a".
     */
    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String take(String text, int count) {
        return StringsKt.take(text, count);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * Strips every trailing repeat of value, so "x//" on '/' gives "x".
     */
    public static String trimEnd(String text, char value) {
        return StringsKt.trimEnd(text, new char[]{value});
    }

    public static String trimStart(String text, char value) {
        return StringsKt.trimStart(text, new char[]{value});
    }
}
