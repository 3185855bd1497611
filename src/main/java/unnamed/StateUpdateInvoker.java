/*
 * A two-argument composable-style callback that passes its stored strings, modifier, colors, flags
 * and mode to UiComponents.titledDetail, along with the composer given as its first argument.
 */
package unnamed;

import kotlin.Unit;

public final class StateUpdateInvoker implements SuspendFunction2 {
    public final String name;
    public final String description;
    public final Modifier2 kind;
    public final Colors handler;
    public final short flags;
    public final byte mode;

    public StateUpdateInvoker(String domain, String keyId, Modifier2 password, Colors onSuccess, int i, int i2) {
        this.name = domain;
        this.description = keyId;
        this.kind = password;
        this.handler = onSuccess;
        // flags is narrowed to a short and mode to a byte, so values outside those ranges wrap
        // around.
        this.flags = (short) i;
        this.mode = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is always set on the stored flags before FlowFactory.toFlags converts them.
        int flags = FlowFactory.toFlags(this.flags | 1);
        UiComponents.titledDetail(this.name, this.description, this.kind, this.handler, composer, flags, this.mode);
        return Unit.INSTANCE;
    }
}
