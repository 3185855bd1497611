/*
 * Builds two shared static values once at class load: a CompositionLocalDefaults and a coroutine
 * scope over the empty context, cancelled at once, so it runs nothing.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class SharedDefaults {
    public static final CompositionLocalDefaults fallbackSpec;
    public static final CoroutineScope sharedClient;

    static {
        fallbackSpec = new CompositionLocalDefaults((byte) 8);
        CoroutineScope server = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
        CoroutineScopeKt.cancel(server, null);
        sharedClient = server;
    }
}
