/*
 * Presents a ValueFlow as a stream: getValue and emit delegate to the bus, and buffer adds a
 * BufferedFlow layer only when the requested capacity and overflow policy call for one.
 */
package unnamed;

public final class ChannelFlowAdapter implements ValueStream, ViewState, FusibleSource {
    public final ValueFlow bus;
    private final JobHandle job;

    public ChannelFlowAdapter(ValueFlow bus, ParentJob job) {
        this.bus = bus;
        this.job = job;
    }

    @Override
    public final FusibleSource buffer(CoroutineCtx context, int capacity, OverflowPolicy overflow) {
        // this is returned for DROP_OLDEST with capacity 0, 1 or -2, and for SUSPEND with capacity
        // 0 or -3; capacity 64 with SUSPEND yields a BufferedFlow.
        return (capacity < 0 || capacity >= 2) && capacity != -2 || overflow != OverflowPolicy.DROP_OLDEST ? (capacity == 0 || capacity == -3) && overflow == OverflowPolicy.SUSPEND ? this : new BufferedFlow(this, context, capacity, overflow) : this;
    }

    @Override
    public final Object emit(ObserverScope observerScope, CoroutineContinuation continuation) {
        this.bus.emit(observerScope, continuation);
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object getValue() {
        return this.bus.getValue();
    }
}
