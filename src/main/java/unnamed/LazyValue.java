/*
 * A value made on first use and kept, read through getValue() as the files read it; it hands on to
 * Kotlin's lazy. A mode, where given, is Kotlin's LazyThreadSafetyMode by its ordinal (0
 * synchronized, 1 publication, 2 none).
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyValue<T> {
    private final Lazy<T> lazy;

    public LazyValue(Function0<T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public LazyValue(Function0<T> initializer, byte mode) {
        this.lazy = LazyKt.lazy(LazyThreadSafetyMode.values()[mode], initializer);
    }

    public T getValue() {
        return lazy.getValue();
    }
}
