/*
 * ContextBase subclass that only keeps a reference to an AppContext, and hands on its canvas and size.
 */
package unnamed;

public final class ContextHolder extends ContextBase {
    public final AppContext context;

    public ContextHolder(AppContext context) {
        this.context = context;
    }

    public android.graphics.Canvas canvas() {
        return context.canvas;
    }

    public long size() {
        return context.size;
    }

    public void setSize(long size) {
        context.size = size;
    }
}
