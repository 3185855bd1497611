/*
 * ContextBase subclass that only keeps a reference to an AppContext.
 */
package unnamed;

public final class ContextHolder extends ContextBase {
    public final AppContext context;

    public ContextHolder(AppContext context) {
        this.context = context;
    }
}
