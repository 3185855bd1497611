/*
 * Short name for Kotlin's text functions: O is startsWith.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class uq2 {
    private uq2() {
    }

    public static boolean O(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
