/*
 * Short name for Kotlin's result helpers: C rethrows the failure a resumed coroutine was handed.
 */
package unnamed;

import kotlin.ResultKt;

public final class b71 {
    private b71() {
    }

    public static void C(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
