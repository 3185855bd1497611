/*
 * The shared empty set, as Kotlin's emptySet.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmptyItemSet {
    public static final Set INSTANCE = SetsKt.emptySet();

    private EmptyItemSet() {
    }
}
