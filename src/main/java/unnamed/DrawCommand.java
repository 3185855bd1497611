/*
 * A composable-style callback that stores every argument for TextComposables.Text and replays
 * them with the caller's composer when invoked. style is narrowed to a byte, and the int i becomes
 * the clipped flag, which is turned back into 1 or 0 for the call, so any nonzero i arrives as 1.
 */
package unnamed;

import kotlin.Unit;

public final class DrawCommand implements SuspendFunction2 {
    public final String name;
    public final Modifier2 kind;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final TextAlign paint;
    public final long offset;
    public final byte style;
    public final boolean visible;
    public final int level;
    public final boolean clipped;
    public final Invokable icon;
    public final TextStyle shape;
    public final int width;
    public final int height;
    public final int alpha;

    public DrawCommand(String name, Modifier2 kind, long startTime, long endTime, long duration, TextAlign paint, long offset, int style, boolean visible, int level, int i, Invokable icon, TextStyle shape, int width, int height, int alpha) {
        this.name = name;
        this.kind = kind;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.paint = paint;
        this.offset = offset;
        this.style = (byte) style;
        this.visible = visible;
        this.level = level;
        this.clipped = i != 0;
        this.icon = icon;
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // width and height are used here only as flag inputs: width gets bit 1 set and height does
        // not, both go through FlowFactory.toFlags, and alpha is passed unchanged.
        int flags = FlowFactory.toFlags(this.width | 1);
        int flags2 = FlowFactory.toFlags(this.height);
        TextComposables.Text(this.name, this.kind, this.startTime, this.endTime, this.duration, this.paint, this.offset, this.style, this.visible, this.level, this.clipped ? 1 : 0, this.icon, this.shape, composer, flags, flags2, this.alpha);
        return Unit.INSTANCE;
    }
}
