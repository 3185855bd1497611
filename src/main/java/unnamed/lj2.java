/*
 * Short name for Kotlin's set builders; E is setOf, handing on to the Kotlin stdlib.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class lj2 {
    private lj2() {
    }

    public static Set E(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
