/*
 * Short name for Kotlin's text functions: O is startsWith, P is toIntOrNull.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class uq2 {
    private uq2() {
    }

    public static Integer P(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static boolean O(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
