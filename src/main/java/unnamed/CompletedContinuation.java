/*
 * Holds the final state of a continuation that has a result: the result value, an optional cancel
 * handler, an optional onCancellation callback, an idempotent-resume token and a cancellation
 * cause. The five-field constructor sets every field directly, while the bitmask constructor and
 * copy$default use flag bits to decide which arguments to replace with null or with the existing
 * values. Equality, hashing and toString all cover the same five fields, so two instances are
 * equal only when every field is equal.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompletedContinuation {

    public final Object result;
    public final CancelHandler cancelHandler;
    public final Colors onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    /**
     * Bit 2 nulls the cancel handler, bit 4 nulls onCancellation and bit 16 nulls the cancellation
     * cause, and idempotentResume is always null here; for example, i = 6 keeps only obj and
     * cancellationException.
     */
    public CompletedContinuation(Object obj, CancelHandler cancelHandler, Colors colors, CancellationException cancellationException, int i) {
        this(obj, (i & 2) != 0 ? null : cancelHandler, (i & 4) != 0 ? null : colors, null, (i & 16) != 0 ? null : cancellationException);
    }

    /**
     * result, onCancellation and idempotentResume are always carried over. Bit 2 keeps the old
     * cancel handler in place of the argument and bit 16 keeps the old cause, so i = 18 yields a
     * copy equal to the original.
     */
    public static CompletedContinuation copy$default(CompletedContinuation completedContinuation, CancelHandler cancelHandler, CancellationException cancellationException, int i) {
        Object obj = completedContinuation.result;
        if ((i & 2) != 0) {
            cancelHandler = completedContinuation.cancelHandler;
        }
        return new CompletedContinuation(obj, cancelHandler, completedContinuation.onCancellation, completedContinuation.idempotentResume, (i & 16) != 0 ? completedContinuation.cancelCause : cancellationException);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        return Equality.areEqual(this.result, completedContinuation.result) && Equality.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && Equality.areEqual(this.onCancellation, completedContinuation.onCancellation) && Equality.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && Equality.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        // Folds the fields with a multiplier of 31 in declaration order, counting null as 0, which
        // matches the fields that equals compares.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        int hashCode2 = (hashCode + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        Colors colors = this.onCancellation;
        int hashCode3 = (hashCode2 + (colors == null ? 0 : colors.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int hashCode4 = (hashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return hashCode4 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }

    public CompletedContinuation(Object obj, CancelHandler cancelHandler, Colors colors, Object obj2, Throwable th) {
        this.result = obj;
        this.cancelHandler = cancelHandler;
        this.onCancellation = colors;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }
}
