/*
 * A value made on first use and kept, read through getValue() as the files read it; it hands on to
 * Kotlin's lazy.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyValue<T> {
    private final Lazy<T> lazy;

    public LazyValue(Function0<T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public T getValue() {
        return lazy.getValue();
    }
}
