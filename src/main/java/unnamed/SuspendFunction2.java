/*
 * A function of two arguments as compiled code passes it: restart blocks (composer, flags) and
 * suspend blocks (scope, continuation). Kotlin's Function2 does the work.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
