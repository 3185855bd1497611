/*
 * Stand-in for a playback-engine listener that is told when a source it watches has new
 * information; the first-commit ResetSlotListener implements it.
 */
package unnamed;

public interface SlotListener {
    void onEvent(ChannelState channelState, ReadyState readyState);
}
