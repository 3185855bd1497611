/*
 * Measures with a supplied block after copying the context's layout direction, density and font
 * scale into the shared LayoutState scope. The matching index is reset to 0 before the block runs,
 * and its value afterwards goes into the MeasureOutcome.
 */
package unnamed;

import java.util.List;

public final class LayoutMeasurePolicy extends MeasurePolicyBase {
    public final LayoutState state;
    public final SuspendFunction2 measureBlock;

    public LayoutMeasurePolicy(LayoutState layoutState, SuspendFunction2 suspendFunction2, String str) {
        super(str);
        this.state = layoutState;
        this.measureBlock = suspendFunction2;
    }

    @Override
    public final MeasureResult measure(MeasureContext context, List list, long constraints) {
        this.state.scope.layoutDirection = context.getLayoutDirection();
        this.state.scope.density = context.getDensity();
        this.state.scope.fontScale = context.getFontScale();
        // A non-lookahead pass on a root that has a lookahead root runs in the lookahead scope and
        // is flagged 0. Every other pass uses the regular scope and is flagged 1.
        if (!context.isLookahead() && this.state.root.lookaheadRoot != null) {
            this.state.lookaheadIndex = 0;
            MeasureResult measureResult = (MeasureResult) this.measureBlock.invoke(this.state.lookaheadScope, new Constraints(constraints));
            return new MeasureOutcome(measureResult, this.state, this.state.lookaheadIndex, measureResult, (byte) 0);
        }
        this.state.currentIndex = 0;
        MeasureResult measureResult2 = (MeasureResult) this.measureBlock.invoke(this.state.scope, new Constraints(constraints));
        return new MeasureOutcome(measureResult2, this.state, this.state.currentIndex, measureResult2, (byte) 1);
    }
}
