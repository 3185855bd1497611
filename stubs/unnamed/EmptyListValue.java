/*
 * Kotlin's empty list under the name CoroutineTask gives it: a league whose teams could not be
 * read has none.
 */
package unnamed;

import java.util.List;

public final class EmptyListValue {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyListValue() {
    }
}
