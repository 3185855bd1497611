/*
 * Acts as a measure scope that forwards measuring, density, font scale, layout direction and unit
 * conversions to the DelegateScope read once from a SubcompositionState at construction. It adds
 * subcompose, which works on that same state. For each slot key, subcompose decides whether a
 * precomposed child can be measured as it is or must go into the approach slot list. In that list
 * it reuses a precomposed node, composes a new one or recomposes an existing one, then returns the
 * node's child measurables.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class DelegatingMeasureScope implements SubcomposeScope, MeasureScopeApi {
    public final SubcompositionState state;
    public final DelegateScope delegate;

    public DelegatingMeasureScope(SubcompositionState state) {
        this.state = state;
        this.delegate = state.scope;
    }

    @Override
    public final MeasureOutput measure(int i, int i2, Map map, Invokable function1) {
        return this.delegate.measure(i, i2, map, function1);
    }

    @Override
    public final float toPx(float f) {
        return this.delegate.getDensity() * f;
    }

    @Override
    public final float toDp(int i) {
        return this.delegate.toDp(i);
    }

    @Override
    public final float toSp(float f) {
        return this.delegate.toSp(f);
    }

    @Override
    public final List subcompose(SuspendFunction2 function2, Object obj) {
        SubcompositionState state = this.state;
        LayoutNode layoutNode = state.root;
        SlotMap precomposed = state.precomposedNodes;
        LayoutNode layoutNode2 = (LayoutNode) precomposed.get(obj);
        // A precomposed node that sits before currentIndex among the root's children is returned
        // directly. A missing node, or one at or after currentIndex, goes through the approach
        // bookkeeping.
        if (layoutNode2 == null || ((NodeArray) ((NodeListView) layoutNode.getChildren()).vector).indexOf(layoutNode2) >= state.currentIndex) {
            SubcompositionState state2 = this.state;
            SlotMap handles = state2.approachHandles;
            SlotMap approachNodes = state2.approachNodes;
            NodeArray nodeArray = state2.approachSlotIds;
            // currentApproachIndex may equal the list size, which is the append position, but
            // never exceed it.
            if (nodeArray.size < state2.currentApproachIndex) {
                Checks.fail("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
            }
            LayoutNode layoutNode3 = (LayoutNode) precomposed.get(obj);
            // Records the key at the approach cursor. With size 3 and cursor 3 the key is
            // appended; with cursor 1 it overwrites entry 1. Either way the cursor then advances
            // by one.
            if (nodeArray.size == state2.currentApproachIndex) {
                nodeArray.add(obj);
            } else {
                Object[] objArr = nodeArray.content;
                Object obj2 = objArr[state2.currentApproachIndex];
                objArr[state2.currentApproachIndex] = obj;
            }
            state2.currentApproachIndex++;
            // A newly composed slot skips the node state checks below.
            updateSlot:
            {
                // Keys already in approachNodes keep their node; only unseen keys are composed or
                // adopted here.
                if (!approachNodes.contains(obj)) {
                    if (layoutNode3 == null) {
                        state2.composeNewSlot(obj, function2, false);
                        handles.set(obj, state2.createHandle(obj));
                        break updateSlot;
                    } else {
                        // Adopts the precomposed node by moving it to the end of the root's
                        // children and counting the reuse. The node moves from the precomposed map
                        // to approachNodes with a new handle.
                        state2.moveNode(((NodeArray) ((NodeListView) layoutNode.getChildren()).vector).indexOf(layoutNode3), ((NodeArray) ((NodeListView) layoutNode.getChildren()).vector).size);
                        state2.reusedCount++;
                        precomposed.remove(obj);
                        approachNodes.set(obj, layoutNode3);
                        handles.set(obj, state2.createHandle(obj));
                        // The root is invalidated only while it is attached.
                        if (layoutNode.isAttached()) {
                            state2.invalidateRoot();
                        }
                    }
                }
                LayoutNode layoutNode4 = (LayoutNode) approachNodes.get(obj);
                NodeState nodeState = layoutNode4 != null ? (NodeState) state2.nodeStates.get(layoutNode4) : null;
                // forceRecompose reruns the content for this key on the existing node before its
                // composition is checked.
                if (nodeState != null && nodeState.forceRecompose) {
                    state2.recompose(layoutNode4, obj, false, function2);
                }
                if ((nodeState != null ? nodeState.composition : null) != null) {
                    state2.disposeState(nodeState, true);
                }
            }
            // A node that was just composed or found in approachNodes supplies the result;
            // EmptyItems is returned when no node is mapped to the key.
            LayoutNode layoutNode5 = (LayoutNode) approachNodes.get(obj);
            if (layoutNode5 != null) {
                List measurables = layoutNode5.layoutDelegate.lookaheadDelegate.childMeasurables();
                NodeListView children = (NodeListView) measurables;
                int i = ((NodeArray) children.vector).size;
                // Marks every child measurable dirty before the list is returned.
                for (int i2 = 0; i2 < i; i2++) {
                    MeasuredChild child = (MeasuredChild) children.get(i2);
                    child.state.dirty = true;
                }
                return measurables;
            }
            return EmptyItems.INSTANCE;
        }
        return layoutNode2.measurables();
    }

    @Override
    public final float toDpFromPx(long j) {
        return this.delegate.toDpFromPx(j);
    }

    @Override
    public final MeasureOutput layoutWith(int i, int i2, LayoutArg arg, LayoutExtra extra, LayoutAction function0) {
        return this.delegate.layoutWith(i, i2, arg, extra, function0);
    }

    @Override
    public final int roundToPx(float f) {
        return this.delegate.roundToPx(f);
    }

    @Override
    public final float getDensity() {
        return this.delegate.density;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.delegate.layoutDirection;
    }

    @Override
    public final long toDpSize(long j) {
        return this.delegate.toDpSize(j);
    }

    @Override
    public final float toSpFromPx(long j) {
        return this.delegate.toSpFromPx(j);
    }

    @Override
    public final float getFontScale() {
        return this.delegate.fontScale;
    }

    @Override
    public final MeasureOutput layoutOf(int i, int i2, Map map, Invokable function1) {
        return this.delegate.measure(i, i2, map, function1);
    }

    @Override
    public final long toDpRounded(float f) {
        return this.delegate.toDpRounded(f);
    }

    @Override
    public final boolean isLookingAhead() {
        return this.delegate.isLookingAhead();
    }

    @Override
    public final long toSize(float f) {
        return this.delegate.toSize(f);
    }

    @Override
    public final long toSizeFromPx(long j) {
        return this.delegate.toSizeFromPx(j);
    }
}
