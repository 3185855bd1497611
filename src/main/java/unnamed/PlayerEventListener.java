/*
 * A StateHolder that also receives PlayerEvent objects through onEvent.
 */
package unnamed;

public interface PlayerEventListener extends StateHolder
{
    void onEvent(PlayerEvent event);
}
