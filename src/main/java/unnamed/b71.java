/*
 * Short name for Kotlin's result helpers: C rethrows the failure a resumed coroutine was handed;
 * B and z hand on to Compose's Updater (a node property set, the sync after the key hash).
 */
package unnamed;

import kotlin.ResultKt;

public final class b71 {
    private b71() {
    }

    public static void C(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The value a failed Result holds, as a resumed coroutine body is handed it for C to rethrow. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Sets a node property through its setter (Updater.set). */
    public static void B(SetterBlock setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    /** The call made after a node's key hash is set (Updater.syncHash). */
    public static void z(Composer composer) {
        Updater.syncHash(composer);
    }
}
