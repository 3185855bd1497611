/*
 * Stand-in for the playback-engine session a SlotOwner holds: the port it takes messages on.
 */
package unnamed;

public final class PortSession {
    public final Port port = new Port();
}
