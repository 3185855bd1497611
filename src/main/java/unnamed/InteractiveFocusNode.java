/*
 * Links a FocusHolder to this node while attached and supplies a length from a requester value
 * resolved through a handler. onAttach and onDetach set the holder's state and owner. getLength
 * packs the result of resolveRequester, and the delegate is created lazily on the first
 * getDelegate call.
 */
package unnamed;

public final class InteractiveFocusNode extends DelegatingNode implements LengthProvider, DelegateOwner {
    public FocusHolder focusHolder;
    public Invokable onKeyHandler;
    public Invokable onPreviewKeyHandler;
    public Invokable requesterHandler;
    public final LazyValue delegateLazy;
    public RequesterValue defaultRequester;
    public JobHandle focusOrder;

    public InteractiveFocusNode(FocusHolder focusHolder, Invokable onKey, Invokable onPreviewKey, Invokable requester) {
        this.focusHolder = focusHolder;
        this.onKeyHandler = onKey;
        this.onPreviewKeyHandler = onPreviewKey;
        this.requesterHandler = requester;
        // The FlowMapper is built only on first access through delegateLazy.
        this.delegateLazy = Lazies.create(new FlowMapper(this, (byte) 11));
        this.defaultRequester = RequesterValue.DEFAULT;
    }

    @Override
    public final NodeDelegate getDelegate() {
        return (NodeDelegate) this.delegateLazy.getValue();
    }

    @Override
    public final void onAttach() {
        FocusHolder focusHolder = this.focusHolder;
        focusHolder.state = AttachState.Attached;
        focusHolder.owner = this;
    }

    @Override
    public final void onDetach() {
        FocusHolder focusHolder = this.focusHolder;
        focusHolder.state = AttachState.Detached;
        focusHolder.owner = null;
    }

    @Override
    public final long getLength(DensityScope density) {
        return this.resolveRequester(density).toPacked();
    }

    @Override
    public final RequesterValue resolveRequester(DensityScope fallback) {
        if (!this.isAttached) {
            return this.defaultRequester;
        }
        RequesterValue requester = (RequesterValue) this.requesterHandler.invoke(fallback);
        if (requester != null) {
            this.defaultRequester = requester;
            return requester;
        }
        return this.defaultRequester;
    }
}
