/*
 * A deferred action that returns a value: the app's many-kind action classes implement it, and
 * callers run it with invoke(). It is a Kotlin function of no arguments, so Kotlin code can call it
 * directly and hand it to anything that takes a () -> Any?.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ClickAction extends Function0<Object> {
    @Override
    Object invoke();
}
