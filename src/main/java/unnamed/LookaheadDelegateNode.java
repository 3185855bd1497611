/*
 * Each intrinsic query takes the layout node's intrinsicsScope and casts its primary to
 * LayoutNode. It then hands that node's outer coordinator, its child measurables and the given
 * dimension to the matching min or max function of the scope's state. remeasure clears every
 * child's usage before the node's measure policy runs. measureAlignmentLine records the query,
 * lays the children out with shallow placement, and caches the line's position.
 */
package unnamed;

/**
 * Lookahead node of a coordinator: measures the children of the coordinator's layout node and
 * answers intrinsic size queries through that node's measure policy.
 */
public final class LookaheadDelegateNode extends LookaheadNode {

    @Override
    public final int maxIntrinsicHeight(int width) {
        TypedHolder intrinsics = coordinator.layoutNode.intrinsicsScope();
        return intrinsics.getState().maxHeight( ((LayoutNode) intrinsics.primary).nodes.outerCoordinator,
                ((LayoutNode) intrinsics.primary).childMeasurables(), width);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        TypedHolder intrinsics = coordinator.layoutNode.intrinsicsScope();
        return intrinsics.getState().minHeight( ((LayoutNode) intrinsics.primary).nodes.outerCoordinator,
                ((LayoutNode) intrinsics.primary).childMeasurables(), width);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        TypedHolder intrinsics = coordinator.layoutNode.intrinsicsScope();
        return intrinsics.getState().maxWidth( ((LayoutNode) intrinsics.primary).nodes.outerCoordinator,
                ((LayoutNode) intrinsics.primary).childMeasurables(), height);
    }

    @Override
    public final LookaheadNode remeasure(long constraints) {
        // Constraints are stored before measuring, and the policy is called with this node as its
        // scope.
        setConstraints(constraints);
        NodeArray items = coordinator.layoutNode.children();
        int size = items.size;
        // Only the first items.size entries of the backing array are children, and each one is
        // reset to NotUsed before the policy runs.
        for (int i = 0; i < size; i++) {
            ((LayoutNode) items.items[i]).layoutDelegate.childNode.usage = UsageKind.NotUsed;
        }
        LayoutNode node = coordinator.layoutNode;
        // The policy's result is kept through setResult, and returning this lets the caller read
        // it from the same node.
        setResult(node.measurePolicy.measure(this, node.childMeasurables(), constraints));
        return this;
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        TypedHolder intrinsics = coordinator.layoutNode.intrinsicsScope();
        return intrinsics.getState().minWidth( ((LayoutNode) intrinsics.primary).nodes.outerCoordinator,
                ((LayoutNode) intrinsics.primary).childMeasurables(), height);
    }

    @Override
    public final void onRemeasure() {
        // A remeasure notice is passed on as an onPlaced call to the child pass of this layout
        // node.
        coordinator.layoutNode.layoutDelegate.childNode.onPlaced();
    }

    @Override
    public final int measureAlignmentLine(AlignmentLine line) {
        ue1 pass = coordinator.layoutNode.layoutDelegate.childNode;
        LayoutPassState delegate = pass.o;
        AlignmentLines lines = pass.alignmentLines;
        // During lookahead measuring, the query counts as made during measure, and dirty lines
        // also request a new lookahead layout and measure. In any other state it counts as a
        // placement query.
        if (delegate.state == LayoutPhase.LookaheadMeasuring) {
            lines.queriedDuringMeasure = true;
            if (lines.dirty) {
                delegate.lookaheadLayoutRequested = true;
                delegate.lookaheadMeasureRequested = true;
            }
        } else {
            lines.queriedDuringPlacement = true;
        }
        // Children are laid out with shallow placement, then the previous flag is restored.
        LookaheadNode before = pass.innerCoordinator().getIntrinsicsDelegate();
        // wasShallow is null when no intrinsics delegate existed before the children were laid
        // out.
        Boolean wasShallow = before != null ? before.shallowPlacing : null;
        LookaheadNode during = pass.innerCoordinator().getIntrinsicsDelegate();
        if (during != null) {
            during.shallowPlacing = true;
        }
        pass.layoutChildren();
        LookaheadNode after = pass.innerCoordinator().getIntrinsicsDelegate();
        if (after != null) {
            // Restores the earlier flag, or false when none was recorded. For example, a delegate
            // that was absent before layout but present now ends with false.
            after.shallowPlacing = wasShallow != null ? wasShallow : false;
        }
        Integer position = (Integer) lines.lines.get(line);
        // A line the children did not provide yields Integer.MIN_VALUE, which is cached and
        // returned like any other position.
        int value = position != null ? position : Integer.MIN_VALUE;
        alignmentCache.store(value, line);
        return value;
    }

    public LookaheadDelegateNode(NodeCoordinator coordinator) {
        super(coordinator);
    }
}
