/*
 * Runnable that forwards one queued call to the listener of the host's owner. It unpacks an
 * Integer and a Payload from the stored Pair and passes the sink and callback along unchanged. The
 * kind byte picks which dispatch method receives them.
 */
package unnamed;

import android.util.Pair;

public final class PairDispatchTask implements Runnable {
    public final byte kind;
    public final DispatchHost host;
    public final Pair arguments;
    public final Sink sink;
    public final Callback callback;

    public PairDispatchTask(DispatchHost dispatchHost, Pair pair, Sink sink, Callback callback, byte kind) {
        this.kind = kind;
        this.host = dispatchHost;
        this.arguments = pair;
        this.sink = sink;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Callback callback = this.callback;
        Sink sink = this.sink;
        Pair arguments = this.arguments;
        DispatchHost host = this.host;
        // Kind 0 selects dispatchFirst. Every other value, not just 1, falls through to
        // dispatchSecond.
        switch (kind) {
            // The casts throw ClassCastException if the Pair holds other types.
            case 0 -> host.owner.listener.dispatchFirst((Integer) arguments.first, (Payload) arguments.second, sink, callback);
            default -> host.owner.listener.dispatchSecond((Integer) arguments.first, (Payload) arguments.second, sink, callback);
        }
    }
}
