/*
 * Stand-in for a compiled composable content lambda: invoke(scope, composer, changed flags).
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ContentBlock extends Function3<Object, Object, Object, Object> {
}
