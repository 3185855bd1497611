/*
 * Number text checks: isDecimal tells whether text reads as a Kotlin/Java floating-point number.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class NumberUtils {
    private NumberUtils() {
    }

    public static boolean isDecimal(String text) {
        return StringsKt.toDoubleOrNull(text) != null;
    }
}
