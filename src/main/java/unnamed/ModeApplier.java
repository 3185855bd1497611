/*
 * Writes a stored mode byte onto a Listener target, and also sets its carry flag when the mode is
 * 1.
 */
package unnamed;

public final class ModeApplier implements ListenerEvent {
    public final byte mode;

    public ModeApplier(SelectionEvent event, int mode, PositionSnapshot first, PositionSnapshot second) {
        // The int is narrowed to its low 8 bits, so for example 257 is stored as 1.
        this.mode = (byte) mode;
    }

    @Override
    public final void apply(Object target) {
        EventObserver observer = (EventObserver) target;
        Listener laneState = (Listener) observer;
        byte mode = this.mode;
        if (mode == 1) {
            // carry is only ever set to true here and never cleared, so it stays set even after a
            // later apply with another mode.
            laneState.carry = true;
        }
        laneState.mode = mode;
    }
}
