/*
 * Suspension frame for ScanRunner.run, keeping its locals and label between suspensions.
 */
package unnamed;

public final class ScanContinuation extends ContinuationBase {
    public ScanSession L$0;
    public ScanTarget L$1;
    public boolean Z$0;
    public Object result;
    public int label;

    public ScanContinuation(ContinuationRef completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resuming, not as a fresh call.
        this.label |= Integer.MIN_VALUE;
        return ScanRunner.run(null, false, null, this);
    }
}
