/*
 * A visitor that sets matched when it meets the exact target instance. The check is by identity,
 * and this visitor never clears the flag.
 */
package unnamed;

public final class TargetMatcher implements ItemVisitor {
    public final VisitTarget target;
    public boolean matched;

    public TargetMatcher(VisitTarget visitTarget) {
        this.target = visitTarget;
    }

    @Override // unnamed.ItemVisitor
    public final void onItem(VisitScope scope, Object obj) {
        if (obj == this.target) {
            this.matched = true;
        }
    }
}
