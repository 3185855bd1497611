/*
 * Short name for Kotlin's text functions: Z is isBlank, m0 is trim, f0 is split, l0 is take, R is
 * contains.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class KotlinTextShortcuts {
    private KotlinTextShortcuts() {
    }

    public static boolean Z(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** Whether text contains other, ignoring case when ignoreCase is set. */
    public static boolean R(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static CharSequence m0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String l0(String text, int count) {
        return StringsKt.take(text, count);
    }

    public static java.util.List<String> f0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
