/*
 * Short name for Kotlin's set builders; E is setOf, D is plus, handing on to the Kotlin stdlib.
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

    /** The set with element added. */
    public static Set D(Set set, Object element) {
        return SetsKt.plus(set, element);
    }
}
