/*
 * A NodeVisitor whose event and entry callbacks both do nothing.
 */
package unnamed;

public final class NoOpVisitor implements NodeVisitor {
    @Override public final void onEvent(VisitTarget obj, Object o) {}
    @Override public final void onEntered(VisitTarget obj) {}
}
