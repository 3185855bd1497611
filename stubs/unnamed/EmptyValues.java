/*
 * Kotlin's empty list under the name CollectTask reads it by (EmptyListValue).
 */
package unnamed;

import java.util.List;

public final class EmptyValues {
    public static final List emptyList = EmptyListValue.INSTANCE;

    private EmptyValues() {
    }
}
