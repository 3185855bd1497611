/*
 * Kotlin's setOf under the name TitleParser uses; it hands on to the Kotlin stdlib.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SetUtil {
    private SetUtil() {
    }

    public static <T> Set<T> setOf(T[] elements) {
        return SetsKt.setOf(elements);
    }
}
