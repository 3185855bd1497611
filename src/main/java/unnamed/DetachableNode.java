/*
 * Node that delegates to one held StateHolder while attached, but only when that holder is not
 * already attached.
 */
package unnamed;

public final class DetachableNode extends DelegatingNode {
    public StateHolder node;

    @Override
    public final void onAttach() {
        StateHolder delegate = this.node;
        if (delegate != null && !((DrawingNode) delegate).node.isAttached) {
            this.delegate(delegate);
        } else {
            // An already-attached holder is dropped, so onDetach never undelegates a node this one
            // did not delegate.
            delegate = null;
        }
        this.node = delegate;
    }

    @Override
    public final void onDetach() {
        StateHolder delegate = this.node;
        if (delegate != null) {
            this.undelegate(delegate);
        }
    }
}
