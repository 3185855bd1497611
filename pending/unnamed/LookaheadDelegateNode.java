package unnamed;

/**
 * Lookahead node of a coordinator: measures the children of the coordinator's layout node and
 * answers intrinsic size queries through that node's measure policy.
 */
public final class LookaheadDelegateNode extends LookaheadNode {

    @Override
    public final int maxIntrinsicHeight(int width) {
        TypedHolder intrinsics = coordinator.layoutNode.intrinsics();
        return intrinsics.getState().maxIntrinsicHeight((Measurable) ((LayoutNode) intrinsics.primary).nodes.outerCoordinator,
                ((LayoutNode) intrinsics.primary).childMeasurables(), width);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        TypedHolder intrinsics = coordinator.layoutNode.intrinsics();
        return intrinsics.getState().minIntrinsicHeight((Measurable) ((LayoutNode) intrinsics.primary).nodes.outerCoordinator,
                ((LayoutNode) intrinsics.primary).childMeasurables(), width);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        TypedHolder intrinsics = coordinator.layoutNode.intrinsics();
        return intrinsics.getState().maxIntrinsicWidth((Measurable) ((LayoutNode) intrinsics.primary).nodes.outerCoordinator,
                ((LayoutNode) intrinsics.primary).childMeasurables(), height);
    }

    @Override
    public final Placeable remeasure(long constraints) {
        setConstraints(constraints);
        NodeArray items = coordinator.layoutNode.children();
        int size = items.size;
        for (int i = 0; i < size; i++) {
            ((LayoutNode) items.items[i]).layoutDelegates.lookaheadPass.usage = UsageKind.NotUsed;
        }
        LayoutNode node = coordinator.layoutNode;
        setResult(node.measurePolicy.measure(this, node.childMeasurables(), constraints));
        return this;
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        TypedHolder intrinsics = coordinator.layoutNode.intrinsics();
        return intrinsics.getState().minIntrinsicWidth((Measurable) ((LayoutNode) intrinsics.primary).nodes.outerCoordinator,
                ((LayoutNode) intrinsics.primary).childMeasurables(), height);
    }

    @Override
    public final void onRemeasure() {
        coordinator.layoutNode.layoutDelegates.lookaheadPass.onPlaced();
    }

    @Override
    public final int measure(Constraints line) {
        PassDelegate pass = coordinator.layoutNode.layoutDelegates.lookaheadPass;
        LayoutDelegate delegate = pass.layoutDelegate;
        AlignmentLines lines = pass.alignmentLines;
        if (delegate.state == LayoutState.LookaheadMeasuring) {
            lines.queriedDuringMeasure = true;
            if (lines.dirty) {
                delegate.lookaheadLayoutRequested = true;
                delegate.lookaheadMeasureRequested = true;
            }
        } else {
            lines.queriedDuringPlacement = true;
        }
        // Children are laid out with shallow placement, then the previous flag is restored.
        PlaceableBase before = pass.innerCoordinator().lookahead;
        Boolean wasShallow = before != null ? before.shallowPlacing : null;
        PlaceableBase during = pass.innerCoordinator().lookahead;
        if (during != null) {
            during.shallowPlacing = true;
        }
        pass.layoutChildren();
        PlaceableBase after = pass.innerCoordinator().lookahead;
        if (after != null) {
            after.shallowPlacing = wasShallow != null ? wasShallow : false;
        }
        Integer position = (Integer) lines.values.get(line);
        int value = position != null ? position : Integer.MIN_VALUE;
        alignmentCache.store(value, line);
        return value;
    }

    public LookaheadDelegateNode(Measurable coordinator) {
        super(coordinator);
    }
}
