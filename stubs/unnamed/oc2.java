/*
 * Stand-in for a holder of Compose UI singletons under the short name the files use: G is the
 * coroutine-context key under which a LevelProvider (the animation duration scale) is found.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class oc2 {
    public static final CoroutineContext.Key<LevelProvider> G = new CoroutineContext.Key<LevelProvider>() {
    };

    private oc2() {
    }
}
