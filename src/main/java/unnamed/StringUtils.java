/*
 * Kotlin's string functions under the name XtreamClient and TitleParser use; each hands on to the
 * Kotlin stdlib. A trailing int argument is Kotlin's default-argument mask: the defaults it stands
 * for (case-sensitive search) are the ones used.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean containsChar(CharSequence text, char value) {
        return StringsKt.contains(text, value, false);
    }

    public static int indexOf(CharSequence text, char value, int startIndex, int defaultsMask) {
        return StringsKt.indexOf(text, value, startIndex, false);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static int lastIndexOf(CharSequence text, char value, int startIndex, int defaultsMask) {
        return StringsKt.lastIndexOf(text, value, startIndex, false);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String trimChars(String text, char... values) {
        return StringsKt.trim(text, values);
    }

    public static String truncate(String text, int count) {
        return StringsKt.take(text, count);
    }
}
