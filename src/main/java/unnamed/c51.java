/*
 * Range helpers the files call under a short name: m keeps a value within [minimum, maximum], as
 * Kotlin's coerceIn; a a lazy column; z a packed text unit; u a size in sp.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class c51 {
    private c51() {
    }

    public static int m(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** LazyColumn, laid out whole (LazyColumns.column). */
    public static void a(Modifier2 modifier, Object state, Insets contentPadding, Arrangement arrangement, Object alignment, Object flingBehavior,
            boolean userScrollEnabled, Object overscroll, Object extra, OneArgumentFunction content, Composer composer, int changed, int defaults) {
        LazyColumns.column(modifier, state, contentPadding, arrangement, alignment, flingBehavior, userScrollEnabled, overscroll, extra, content,
                composer, changed, defaults);
    }

    /** A packed text unit of the value and unit type (TextStyle.textUnit). */
    public static long z(float value, long type) {
        return TextStyle.textUnit(value, type);
    }

    /** A text size of value sp (Sizes.sp). */
    public static long u(int value) {
        return Sizes.sp(value);
    }
}
