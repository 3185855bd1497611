/*
 * Short name for a function of two arguments, the shape of a coroutine body that takes its scope
 * and its continuation: i is the body, and invoke hands on to it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface TwoArgumentFunction extends Function2<Object, Object, Object> {
    Object i(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return i(first, second);
    }
}
