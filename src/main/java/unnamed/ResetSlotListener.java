/*
 * On each slot event, ignoring both arguments, switches the owner's session port to mode 2 and
 * then sends 22 on it.
 */
package unnamed;

public final class ResetSlotListener implements SlotListener {
    public final SlotOwner owner;

    public ResetSlotListener(final SlotOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(ChannelState openChannelState, ReadyState readyState) {
        final Port port = owner.session.port;
        port.setMode(2);
        port.send(22);
    }
}
