/*
 * Stand-in for the playback-engine part that owns a ResetSlotListener: it holds the session whose
 * port the listener signals.
 */
package unnamed;

public final class SlotOwner {
    public final PortSession session;

    public SlotOwner(PortSession session) {
        this.session = session;
    }
}
