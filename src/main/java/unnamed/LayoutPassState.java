/*
 * Tracks one LayoutNode's measure and layout requests, for both the main pass and the lookahead
 * pass, and keeps counters that tell each ancestor whether anything beneath it is pending. Each
 * pair of request flags adds at most one to its counter. When a counter moves to or from zero, the
 * parent's counter gains or loses one, recursing upward. onLayoutComplete re-requests work when
 * the node's state shows a pass in progress, lookaheadRemeasure runs a measure of childNode
 * through the snapshot observer, and updateLookaheadState caches layers and calls LayoutNode.W or
 * U on the parent when they change.
 */
package unnamed;

public final class LayoutPassState {

    public final LayoutNode layoutNode;
    /**
     * Starts Idle; lookaheadRemeasure sets the child's state to LookaheadMeasuring and back to
     * Idle around its work.
     */
    public LayoutPhase state;
    public final mg1 lookaheadDelegate;

    public boolean isLayoutPending;
    public boolean isMeasurePending;
    public boolean layoutRequested;
    public boolean measureRequested;

    public boolean lookaheadMeasureRequested;
    public boolean lookaheadLayoutRequested;
    public boolean lookaheadRemeasureRequested;
    public boolean isLookaheadDirty;
    public boolean isLookaheadPending;

    public int childCount;
    public int dependencyCount;
    /**
     * Changed through the setters, it is nonzero while isLayoutPending or isMeasurePending is set,
     * plus one for each child whose own measureCount is nonzero.
     */
    public int measureCount = 0;
    /**
     * The same scheme for the lookahead flags isLookaheadDirty and isLookaheadPending, counted
     * through their setters.
     */
    public int inLayoutCount = 0;
    public ue1 childNode;


    public LayoutPassState(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
        this.state = LayoutPhase.Idle;
        this.lookaheadDelegate = new mg1(this);
    }

    /**
     * Read from layoutNode.nodes.outerCoordinator on every call, not cached.
     */
    public final NodeCoordinator getCoordinator() {
        return this.layoutNode.nodes.outerCoordinator;
    }

    public final void onLayoutComplete() {
        LayoutPhase currentState = layoutNode.Q.state;
        LayoutPhase nextState = LayoutPhase.LayingOut;
        LayoutPhase pendingState = LayoutPhase.LookaheadLayingOut;

        // A node found laying out in either pass requests lookahead measure when
        // lookaheadDelegate.I is set, and lookahead layout otherwise.
        boolean shouldRequestLookaheadLayout =
            currentState == nextState || currentState == pendingState;

        if (shouldRequestLookaheadLayout) {
            if (lookaheadDelegate.I) {
                this.setLookaheadMeasureRequested(true);
            } else {
                this.setLookaheadLayoutRequested(true);
            }
        }

        // Only the lookahead laying-out state also requests main-pass work: measure when
        // childNode.C is set, otherwise layout, which also covers a null childNode.
        boolean shouldRequestMeasure = currentState == pendingState;
        if (shouldRequestMeasure) {
            ue1 childNode = this.childNode;
            boolean childMeasurePending = false;

            if (childNode != null && childNode.C) {
                childMeasurePending = true;
            }

            if (childMeasurePending) {
                this.setMeasureRequested(true);
            } else {
                this.setLayoutRequested(true);
            }
        }
    }

    public final void lookaheadRemeasure(long constraints) {
        ue1 childNode = this.childNode;
        if (childNode != null) {
            LayoutPassState childState = childNode.o;

            // The state is LookaheadMeasuring only while the observed measure runs and returns to
            // Idle at the end.
            childState.state = LayoutPhase.LookaheadMeasuring;

            LayoutNode node = childState.layoutNode;
            childState.lookaheadRemeasureRequested = false;

            // The constraints are stored on childNode before the snapshot observer runs
            // childNode.H.
            childNode.G = constraints;

            ov1 snapshotObserver = l41.a(node).getSnapshotObserver();
            se1 lookaheadMeasureLambda = childNode.H;

            Invokable observerFlag = snapshotObserver.b;
            snapshotObserver.a.c(node, observerFlag, lookaheadMeasureLambda);

            childState.lookaheadLayoutRequested = true;
            childState.lookaheadMeasureRequested = true;

            boolean measureAndLayoutCoordinator = xh3.F(node);
            mg1 delegate = childState.lookaheadDelegate;
            if (measureAndLayoutCoordinator) {
                delegate.D = true;
                delegate.E = true;
            } else {
                delegate.C = true;
            }

            childState.state = LayoutPhase.Idle;
        }
    }

    public final void changeChildLayoutCount(int newInLayoutCount) {
        boolean wasEnabled = inLayoutCount == 0;
        boolean enabled = newInLayoutCount == 0;
        inLayoutCount = newInLayoutCount;

        // Propagate to the parent only when the count crosses zero.
        if (wasEnabled != enabled) {
            LayoutNode parent = layoutNode.u();
            LayoutPassState parentState = parent != null
                ? parent.Q
                : null;

            if (parentState != null) {
                int parentCount = parentState.inLayoutCount;
                // Example: a child dropping from 1 to 0 lowers the parent from 3 to 2; if a parent
                // reaches 0 in turn, its own parent is lowered as well.
                boolean delta = newInLayoutCount == 0;

                if (delta) {
                    parentCount--;
                    parentState.changeChildLayoutCount(parentCount);
                } else {
                    parentState.changeChildLayoutCount(parentCount + 1);
                }
            }
        }
    }

    public final void changeMeasureCount(int measureCount) {
        boolean wasLayoutFinished = this.measureCount == 0;
        boolean isMeasuringNow = measureCount == 0;

        this.measureCount = measureCount;
        // Propagate to the parent only when the count crosses zero.
        if (wasLayoutFinished != isMeasuringNow) {
            LayoutNode parentNode = layoutNode.u();
            LayoutPassState parentState = parentNode != null
                ? parentNode.Q
                : null;

            if (parentState != null) {
                int currentCount = parentState.measureCount;
                // Moving to zero takes one from the parent and leaving zero adds one; any other
                // change stops here.
                int parentCount = isMeasuringNow
                    ? currentCount - 1
                    : currentCount + 1;

                parentState.changeMeasureCount(parentCount);
            }
        }
    }

    public final void setLookaheadLayoutRequested(boolean requested) {
        // Does nothing when the flag already has that value, so a repeated request is never
        // counted twice.
        if (isLookaheadPending != requested) {
            isLookaheadPending = requested;
            boolean isLookaheadDirty = this.isLookaheadDirty;

            if (requested) {
                // The pair isLookaheadPending and isLookaheadDirty adds one to inLayoutCount: the
                // count moves only while the other flag is clear, so setting both and then
                // clearing one keeps it raised until the second is cleared.
                if (!isLookaheadDirty) {
                    changeChildLayoutCount(inLayoutCount + 1);
                }
            } else {
                if (!isLookaheadDirty) {
                    changeChildLayoutCount(inLayoutCount - 1);
                }
            }
        }
    }

    public final void setLookaheadMeasureRequested(boolean requested) {
        if (isLookaheadDirty != requested) {
            isLookaheadDirty = requested;
            boolean isLookaheadPending = this.isLookaheadPending;

            if (requested) {
                if (!isLookaheadPending) {
                    changeChildLayoutCount(inLayoutCount + 1);
                }
            } else {
                if (!isLookaheadPending) {
                    changeChildLayoutCount(inLayoutCount - 1);
                }
            }
        }
    }

    public final void setMeasureRequested(boolean requested) {
        // setMeasureRequested drives isLayoutPending and setLayoutRequested drives
        // isMeasurePending; together they add at most one to measureCount, by the same rule as the
        // lookahead pair.
        if (isLayoutPending != requested) {
            isLayoutPending = requested;
            boolean isPending = isMeasurePending;

            if (requested) {
                if (!isPending) {
                    changeMeasureCount(measureCount + 1);
                }
            } else if (!isPending) {
                changeMeasureCount(measureCount - 1);
            }
        }
    }

    public final void setLayoutRequested(boolean requested) {
        if (isMeasurePending != requested) {
            isMeasurePending = requested;
            boolean isLayoutPending = this.isLayoutPending;

            if (requested) {
                if (!isLayoutPending) {
                    changeMeasureCount(measureCount + 1);
                }
            } else if (!isLayoutPending) {
                changeMeasureCount(measureCount - 1);
            }
        }
    }

    public final void updateLookaheadState() {
        mg1 lookaheadDelegate = this.lookaheadDelegate;
        LayoutPassState coordinator = lookaheadDelegate.o;

        LayoutNode parentNode = null;
        // The node-level branch runs only when lookaheadDelegate.y is set and either a cached z or
        // a current coordinator layer exists; it clears y, caches the layer in z and calls
        // LayoutNode.W on the parent.
        boolean shouldLog = lookaheadDelegate.z != null || coordinator.getCoordinator().j() != null;

        if (shouldLog && lookaheadDelegate.y) {
            lookaheadDelegate.y = false;
            Object layer = coordinator.getCoordinator().j();
            lookaheadDelegate.z = layer;
            parentNode = layoutNode.u();

            if (parentNode != null) {
                LayoutNode.W(
                    parentNode,
                    false,
                    7
                );
            }
        }

        ue1 childNode = this.childNode;
        if (childNode != null) {
            LayoutPassState childState = childNode.o;

            // With no layer cached in childNode.F and none present now there is nothing to record,
            // so the method returns early.
            if (childNode.F == null) {
                Object childCurrentLayer = childState.getCoordinator().S0().D.j();
                if (childCurrentLayer == null) {
                    return;
                }
            }

            // childNode.E acts once: it is cleared, the layer is cached in F, and the parent gets
            // LayoutNode.W when xh3.F(node) is true, LayoutNode.U otherwise.
            if (childNode.E) {
                childNode.E = false;

                Object childLayer = childState.getCoordinator().S0().D.j();
                childNode.F = childLayer;
                LayoutNode node = layoutNode;
                boolean shouldLogRedundant = xh3.F(node);

                if (shouldLogRedundant) {
                    parentNode = node.u();
                    if (parentNode != null) {
                        LayoutNode.W(parentNode, false, 7);
                    }
                } else {
                    parentNode = node.u();
                    if (parentNode != null) {
                        LayoutNode.U(parentNode, false, 7);
                    }
                }
            }
        }
    }
}
