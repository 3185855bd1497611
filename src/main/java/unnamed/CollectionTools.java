/*
 * Collection helpers PrismPreferences calls, handed on to Kotlin's collections: joining with a
 * separator (a null prefix or postfix is empty) and copying into a set.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CollectionTools {
    private CollectionTools() {
    }

    public static String join(Iterable items, String separator, String prefix, String postfix, Object transform, int defaults) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", null);
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }
}
