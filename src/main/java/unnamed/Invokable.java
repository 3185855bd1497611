/*
 * A function of one argument as compiled code passes it. Kotlin's Function1 does the work.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Invokable extends Function1<Object, Object> {
}
