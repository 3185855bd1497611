/*
 * A one-argument action: a Kotlin function of one argument, so Kotlin code can call it directly.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Invokable extends Function1<Object, Object> {
    @Override
    Object invoke(Object value);
}
