/*
 * Completer handle for a future. complete writes the value into the completer's future at most
 * once. finalize fails a future that has not completed, and calls the fallback with null when
 * complete was never called.
 */
package unnamed;

public final class DeferredValue {
    public boolean completed;
    public el3 completer;
    public Fallback fallback;
    public Object tag;

    public final void complete(Object obj) {
        this.completed = true;
        el3 completer = this.completer;
        if (completer != null) {
            FutureState future = completer.k;
            /* a null result is stored as the sentinel value */
            Object value = obj == null ? FutureBase.NULL_VALUE : obj;
            // Only the first write over null succeeds. On success the tag, completer and fallback
            // references are dropped, while a losing call still leaves completed set to true.
            if (FutureBase.updater.casValue(future, null, value)) {
                FutureBase.release(future);
                this.tag = null;
                this.completer = null;
                this.fallback = null;
            }
        }
    }

    @Override
    public final void finalize() {
        el3 completer = this.completer;
        // The failure message includes the tag so the abandoned future can be traced.
        if (completer != null && !completer.k.isDone()) {
            completer.b(new DeferredFailure("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, (byte) 1));
        }
        // A completed flag set by complete suppresses the fallback even if the compare-and-set
        // lost.
        if (!this.completed) {
            Fallback fallback = this.fallback;
            if (fallback != null) {
                fallback.accept(null);
            }
        }
    }
}
