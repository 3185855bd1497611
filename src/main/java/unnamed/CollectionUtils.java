/*
 * Collection builders and helpers of the Kotlin stdlib under the name the files use.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Object first(java.util.List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static Object last(java.util.List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    public static Object firstOrNull(java.util.List list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    public static Object lastOrNull(java.util.List list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    public static java.util.List drop(int count, java.util.List list) {
        return kotlin.collections.CollectionsKt.drop(list, count);
    }

    /** Kotlin's joinToString with its default arguments (the mask says which): only the separator is given. */
    public static String joinToString(java.util.List list, String separator, Object prefix, Object postfix, Object transform, int defaults) {
        return kotlin.collections.CollectionsKt.joinToString(list, separator, "", "", -1, "...", null);
    }

    public static java.util.List plus(java.util.Collection first, Iterable second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }

    public static Object getOrNull(int index, java.util.List list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    /** Appends the elements as joinTo does: one a line through transform, at most limit, then "...". */
    public static StringBuilder appendElements(java.util.List list, StringBuilder builder, Invokable transform, int limit) {
        return (StringBuilder) kotlin.collections.CollectionsKt.joinTo(list, builder, "\n", "", "", limit, "...", (kotlin.jvm.functions.Function1) transform);
    }

    public static Set setOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
