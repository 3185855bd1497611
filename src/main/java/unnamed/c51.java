/*
 * Range helpers the files call under a short name: m keeps a value within [minimum, maximum], as
 * Kotlin's coerceIn.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class c51 {
    private c51() {
    }

    public static int m(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
