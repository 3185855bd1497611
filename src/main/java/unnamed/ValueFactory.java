/*
 * The many-kind factory of values with no arguments under the name DefaultSerializer gives it:
 * each kind makes what CompositionLocalDefaults' kind of that number makes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueFactory implements Function0<Object> {
    private final CompositionLocalDefaults defaults;

    public ValueFactory(byte kind) {
        this.defaults = new CompositionLocalDefaults(kind);
    }

    @Override
    public Object invoke() {
        return defaults.b();
    }
}
