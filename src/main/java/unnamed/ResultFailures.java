/*
 * Kotlin's result helpers, callable from Kotlin as well as Java: throwOnFailure rethrows the failure
 * a resumed coroutine was handed, and failure makes one.
 */
package unnamed;

import kotlin.ResultKt;

public final class ResultFailures {
    private ResultFailures() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The value a failed Result holds, as a resumed coroutine body is handed it for throwOnFailure to rethrow. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
