/*
 * Innermost coordinator of a layout node. The four intrinsic-size queries go to the policy held in
 * the node's intrinsics scope. remeasure runs the node's measure policy over its children, and
 * draw places this coordinator and then reports placement to the measure pass. Hit testing walks
 * placed children in reverse sorted order. Alignment lines come from the lookahead delegate if one
 * exists, otherwise from laying out the children. The delegate is created at construction when the
 * node has a lookahead root, or later by ensureIntrinsicsDelegate.
 */
package unnamed;

import android.graphics.Paint;

public final class InnerLayoutWrapper extends NodeCoordinator {

    /**
     * One paint shared by all instances, set up once in the static block with a color, a stroke
     * width of 1 and style 1.
     */
    public static final PaintHandle defaultPaint;
    public LookaheadDelegateNode intrinsicsDelegate;
    public final TailNode measureDelegate;

    static {
        PaintHandle paint = Paints.create();
        paint.setColor(-281474976710656L);
        ((Paint) paint.nativePaint).setStrokeWidth(1.0f);
        paint.setStyle(1);
        defaultPaint = paint;
    }

    public InnerLayoutWrapper(LayoutNode layoutNode) {
        super(layoutNode);
        TailNode tailNode = new TailNode();
        tailNode.flags = 0;
        this.measureDelegate = tailNode;
        // The tail node's coordinator is set to this before the constructor returns, so
        // getMeasureDelegate never exposes it without one.
        tailNode.coordinator = this;
        this.intrinsicsDelegate = layoutNode.lookaheadRoot != null ? new LookaheadDelegateNode(this) : null;
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        // The scope's primary is the node whose inner coordinator and child measurables go to the
        // policy. The other three intrinsic methods follow the same steps.
        TypedHolder intrinsicMeasureScope = layoutNode.intrinsicsScope();
        ng1 policy = intrinsicMeasureScope.getState();
        LayoutNode scopeNode = (LayoutNode) intrinsicMeasureScope.primary;
        return policy.minWidth(scopeNode.nodes.inner, scopeNode.childMeasurables(), height);
    }

    @Override
    public final void ensureIntrinsicsDelegate() {
        // Only the first call creates the delegate; later calls keep the existing one.
        if (this.intrinsicsDelegate == null) {
            this.intrinsicsDelegate = new LookaheadDelegateNode(this);
        }
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        TypedHolder intrinsicMeasureScope = layoutNode.intrinsicsScope();
        ng1 policy = intrinsicMeasureScope.getState();
        LayoutNode scopeNode = (LayoutNode) intrinsicMeasureScope.primary;
        return policy.maxWidth(scopeNode.nodes.inner, scopeNode.childMeasurables(), height);
    }

    @Override
    public final LookaheadNode getIntrinsicsDelegate() {
        return this.intrinsicsDelegate;
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        TypedHolder intrinsicMeasureScope = layoutNode.intrinsicsScope();
        ng1 policy = intrinsicMeasureScope.getState();
        LayoutNode scopeNode = (LayoutNode) intrinsicMeasureScope.primary;
        return policy.minHeight(scopeNode.nodes.inner, scopeNode.childMeasurables(), width);
    }

    @Override
    public final TailNode getMeasureDelegate() {
        return this.measureDelegate;
    }

    @Override
    public final void hitTestChildren(HitTestFilter hitTestSource, long pointer, HitTestResults results, int pointerType, boolean isInLayer) {
        LayoutNode node = this.layoutNode;
        // Children are tested only if the filter accepts this node and either the pointer is
        // inside the bounds or, for pointerType 1, the touch-target distance is finite.
        boolean accepts = hitTestSource.shouldHitTestChildren(node);
        boolean hit = false;
        if (accepts) {
            if (!isInBounds(pointer)) {
                // outside the bounds, a finite touch-target distance still counts as a hit
                if (pointerType == 1 && (Float.floatToRawIntBits(touchTargetDistance(pointer, minimumTouchTargetSize())) & Integer.MAX_VALUE) < 2139095040) {
                    // A hit found only through the expanded touch target is passed to the children
                    // as not in layer.
                    isInLayer = false;
                    hit = true;
                }
            } else {
                hit = true;
            }
        }
        if (hit) {
            // The depth is saved here and restored after the loop, so the child tests don't leave
            // results at a nested depth.
            int depth = results.depth;
            NodeArray children = node.sortedChildren();
            Object[] items = children.items;
            // Children are visited from the last sorted child to the first, and unplaced children
            // are skipped.
            for (int index = children.size - 1; index >= 0; index--) {
                LayoutNode child = (LayoutNode) items[index];
                if (child.isPlaced()) {
                    hitTestSource.hitTestChild(child, pointer, results, pointerType, isInLayer);
                    long best = results.bestHit();
                    // The loop stops at the first best hit that has a negative distance, is in
                    // layer and is not in expanded bounds, unless the filter intercepts outside
                    // events for this child. Otherwise the remaining children are still tested.
                    if (HitDistance.distance(best) < 0.0f && HitDistance.inLayer(best) && !HitDistance.inExpandedBounds(best) && !hitTestSource.interceptsOutside(results, child)) {
                        break;
                    }
                }
            }
            results.depth = depth;
        }
    }

    @Override
    public final void draw(long position, float zIndex, LayerBlock layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        // While shallow placing, the measure pass is not told the node was placed.
        if (this.isShallowPlacing) {
            return;
        }
        this.layoutNode.layoutDelegate.lookaheadDelegate.notifyPlaced();
    }

    @Override
    public final NodeCoordinator remeasure(long constraints) {
        setConstraints(constraints);
        LayoutNode node = this.layoutNode;
        NodeArray children = node.children();
        Object[] items = children.items;
        int size = children.size;
        // Every child is marked NotUsed before the policy runs, so only children the policy
        // measures end up marked as used.
        for (int i = 0; i < size; i++) {
            ((LayoutNode) items[i]).layoutDelegate.lookaheadDelegate.usage = UsageKind.NotUsed;
        }
        setMeasureResult(node.measurePolicy.measure(this, node.childMeasurables(), constraints));
        onMeasured();
        return this;
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        TypedHolder intrinsicMeasureScope = layoutNode.intrinsicsScope();
        ng1 policy = intrinsicMeasureScope.getState();
        LayoutNode scopeNode = (LayoutNode) intrinsicMeasureScope.primary;
        return policy.maxHeight(scopeNode.nodes.inner, scopeNode.childMeasurables(), width);
    }

    @Override
    public final int measureAlignmentLine(AlignmentLine alignmentLine) {
        // When a lookahead delegate exists it answers alone, and none of the measure-pass
        // bookkeeping below runs.
        LookaheadDelegateNode lookaheadDelegateNode = this.intrinsicsDelegate;
        if (lookaheadDelegateNode != null) {
            return lookaheadDelegateNode.measureAlignmentLine(alignmentLine);
        }
        MeasurePass measurePass = this.layoutNode.layoutDelegate.lookaheadDelegate;
        LayoutPhase phase = measurePass.o.state;
        AlignmentLines lines = measurePass.alignmentLines;
        // A read during Measuring marks the lines as used in measure, and if they are dirty it
        // marks both layout and relayout as pending. A read at any other phase marks them as used
        // in layout.
        if (phase == LayoutPhase.Measuring) {
            lines.queriedDuringMeasure = true;
            if (lines.dirty) {
                measurePass.D = true;
                measurePass.E = true;
            }
        } else {
            lines.queriedDuringPlacement = true;
        }
        NodeCoordinator coordinator = measurePass.o.getCoordinator();
        // placingForAlignment stays set while the children are laid out, then returns to its
        // previous value, so nested calls keep the outer setting.
        boolean wasPlacing = coordinator.placingForAlignment;
        coordinator.placingForAlignment = true;
        measurePass.layoutChildren();
        coordinator.placingForAlignment = wasPlacing;
        Integer num = (Integer) lines.lines.get(alignmentLine);
        // Integer.MIN_VALUE means the children reported no value for this line.
        return num != null ? num.intValue() : Integer.MIN_VALUE;
    }
}
