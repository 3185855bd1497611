/*
 * Collection helpers the app's files call, handed on to Kotlin's collections.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class IterableOps {
    private IterableOps() {
    }

    public static List concatenate(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    /**
     * defaults is Kotlin's default-argument mask: bit 2 takes "" for prefix, bit 4 "" for postfix,
     * bit 8 no limit and bit 16 "..." for the truncation mark, as joinToString gives them.
     */
    public static String joinToText(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator, (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix, -1, "...", transform);
    }
}
