/*
 * An executor whose behaviour depends on kind. Kind 0 discards every task, and any other kind runs
 * the task synchronously on the calling thread before execute returns.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RunNowExecutor implements Executor {
    public final byte kind;

    public RunNowExecutor(byte kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // This variant drops the task without running it.
                return;
            default:
                // Any exception thrown by the task propagates straight out of execute.
                runnable.run();
                return;
        }
    }

    private final void postRunnable(Runnable runnable) {
    }
}
