/*
 * Coroutine context element, stored under key ComposeUiNodeShortcuts.G, that supplies a float
 * level.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface LevelProvider extends CoroutineContext.Element
{
    @Override
    default CoroutineContext.Key getKey() {
        return ComposeUiNodeShortcuts.G;
    }

    float getLevel();
}
