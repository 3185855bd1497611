/*
 * Adapts a stored name, version and click modifier into an TwoArgumentFunction call that forwards them, with the
 * composer, to NamedValueComposable.a.
 */
package unnamed;

import kotlin.Unit;

public final class CallbackAction implements TwoArgumentFunction {
    public final String name;
    public final float version;
    public final Modifier2 onClick;

    public CallbackAction(String name, float version, Modifier2 onClick, int flags) {
        this.name = name;
        this.version = version;
        this.onClick = onClick;
    }

    @Override
    public final Object i(Object composer, Object changed) {
        ComposerImpl composerInstance = (ComposerImpl) composer;
        ((Integer) changed).getClass();
        // The cast and getClass above fail fast when changed is null or not an Integer; the value
        // that actually reaches NamedValueComposable.a is the fixed FlowFactory.toFlags(49) result.
        int snapshot = FlowFactory.toFlags(49);
        NamedValueComposable.a(this.name, this.version, this.onClick, composerInstance, snapshot);
        return Unit.INSTANCE;
    }
}
