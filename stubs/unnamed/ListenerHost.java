/*
 * Stands in for the media player library's player as a holder of listeners.
 */
package unnamed;

public interface ListenerHost {
    void addListener(PlayerListener listener);

    void removeListener(PlayerListener listener);
}
