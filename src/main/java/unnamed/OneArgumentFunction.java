/*
 * Short name for a function of one argument: a is the body, and invoke hands on to it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface OneArgumentFunction extends Function1<Object, Object> {
    Object a(Object argument);

    @Override
    default Object invoke(Object argument) {
        return a(argument);
    }
}
