/*
 * String tests the app's files call, handed on to Kotlin's text functions.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class Strings2 {
    private Strings2() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
