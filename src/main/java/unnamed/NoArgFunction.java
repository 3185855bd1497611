/*
 * A deferred task of no arguments: a Kotlin function of no arguments, so Kotlin code can run it
 * directly (PageDatabase.runInDb takes one).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NoArgFunction extends Function0<Object> {
    @Override
    Object invoke();
}
