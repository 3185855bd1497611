/*
 * Adapts a BoundsTracker to BoundsProvider. Bounds, readiness and reset go straight to the
 * tracker, while updateNode packs its source and target into one reused SharedHolder before asking
 * the tracker to update.
 */
package unnamed;

public final class GestureNodeDelegate implements BoundsProvider {
    public final BoundsTracker delegate;
    public final SharedHolder params;

    public GestureNodeDelegate(TrackerConfig prototype) {
        SharedLambda factory = new SharedLambda((byte) 12);
        this.delegate = new BoundsTracker(prototype, factory);
        this.params = new SharedHolder((byte) 3, false);
    }

    @Override // unnamed.BoundsProvider
    public final int[] getLeftBounds() {
        // Returns the tracker's own array rather than a copy, so changes made through it reach the
        // tracker.
        return this.delegate.leftBounds;
    }

    @Override // unnamed.BoundsProvider
    public final int[] getRightBounds() {
        return this.delegate.rightBounds;
    }

    @Override // unnamed.BoundsProvider
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override // unnamed.BoundsProvider
    public final void release() {
    }

    @Override // unnamed.BoundsProvider
    public final void reset() {
        this.delegate.reset();
    }

    public final void updateNode(BoundsSource source, float position, BoundsTarget target) {
        SharedHolder params = this.params;
        // The same holder is overwritten on every call, so anything the tracker keeps from it
        // reflects the latest source and target.
        params.first = target;
        params.second = source;
        this.delegate.update(params, position);
    }
}
