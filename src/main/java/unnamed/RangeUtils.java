/*
 * Range helpers the files call: clamp keeps a value within [minimum, maximum], as Kotlin's
 * coerceIn; offsetOf is where a text selection ends.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class RangeUtils {
    private RangeUtils() {
    }

    /** Where a packed selection ends: its larger offset, the cursor's place (TextRange.max). */
    public static int offsetOf(long selection) {
        return TextRange.maxOf(selection);
    }

    public static long clamp(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
