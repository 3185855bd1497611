/*
 * Holds fixed arguments for a render call; invoked with a composer and an Integer, it forwards
 * them all to Renderer.render.
 */
package unnamed;

import kotlin.Unit;

public final class ContentRenderer implements SuspendFunction2 {
    public final String id;
    public final boolean expanded;
    public final Shape shape;
    public final Modifier2 modifier;
    public final Colors colors;
    public final ClickAction action;
    public final int flags;

    public ContentRenderer(String j, boolean k, Shape l, Modifier2 m, Colors n, ClickAction o, int p) {
        this.id = j;
        this.expanded = k;
        this.shape = l;
        this.modifier = m;
        this.colors = n;
        this.action = o;
        this.flags = p;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is set on the stored flags before FlowFactory.toFlags derives the value
        // passed to render.
        int param = FlowFactory.toFlags(this.flags | 1);
        Renderer.render(this.id, this.expanded, this.shape, this.modifier, this.colors, this.action, composer, param);
        return Unit.INSTANCE;
    }
}
