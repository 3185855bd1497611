/*
 * Re-invokes one of five composables with a stored modifier, content and changed mask, chosen by
 * $id. invoke takes the Composer as its first argument, ignores the second and always returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ComposerInvoker implements SuspendFunction2 {
    public final byte $id;
    public final Modifier2 $instance;
    public final ComposableLambda $content;
    public final int $$changed;

    public ComposerInvoker(Modifier2 modifier2, ComposableLambda content, int i, byte b) {
        this.$id = b;
        this.$instance = modifier2;
        this.$content = content;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte id = this.$id;
        Unit unit = Unit.INSTANCE;
        int changed = this.$$changed;
        ComposableLambda content = this.$content;
        Modifier2 instance = this.$instance;
        Composer composer = (Composer) o;
        // The low bit is forced on before FlowFactory.toFlags, so a stored mask of 6 becomes 7.
        int flags = changed | 1;
        switch (id) {
            case 0:
                Containers.Content(instance, content, composer, FlowFactory.toFlags(flags));
                return unit;
            case 1:
                Containers.Overlay(instance, content, composer, FlowFactory.toFlags(flags));
                return unit;
            case 2:
                Containers.Container(instance, content, composer, FlowFactory.toFlags(flags));
                return unit;
            case 3:
                Panels.Panel(instance, content, composer, FlowFactory.toFlags(flags));
                return unit;
            // Id 4 and any higher id fall through to Section.
            default:
                Panels.Section(instance, content, composer, FlowFactory.toFlags(flags));
                return unit;
        }
    }
}
