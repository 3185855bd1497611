/*
 * A Subscriber that passes each error it receives to the callback given at construction, and
 * reports itself as not cancellable.
 */
package unnamed;

public final class ErrorForwardingSubscriber extends Subscriber {
    public final Invokable callback;

    public ErrorForwardingSubscriber(Invokable callback) {
        this.callback = callback;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onError(Throwable thr) {
        this.callback.invoke(thr);
    }
}
