/*
 * Runnable whose kind byte picks the work: kind 0 wraps a SwitchTask and either runs it or parks
 * it in a PendingSlot, kind 1 forwards an update, and any other kind forwards a fault to
 * CallbackHub's static handlers.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                SwitchTask task = (SwitchTask)this.second;
                Runnable runnable = ((TaskWrapper)this.first).wrap(task);
                boolean runNow;
                // The closed check and the store happen under the slot's lock, so the wrapped task
                // is either parked or run, never both; running takes place after the lock is
                // released.
                synchronized((PendingSlot)this.third) {
                    PendingSlot slot = (PendingSlot)this.third;
                    // Once the slot is closed the task runs at once instead of being parked
                    if(slot.closed) {
                        runNow = true;
                    }
                    else {
                        slot.pending = runnable;
                        runNow = false;
                    }
                }
                if(runNow) {
                    runnable.run();
                }
                return;
            }
            case 1: {
                CallbackHub.handleUpdate((CallbackHub)this.first, (UpdateSource)this.second, (UpdateValue)this.third);
                return;
            }
            default: {
                CallbackHub.handleFault((CallbackHub)this.first, (FaultSource)this.second, (Faults)this.third);
            }
        }
    }
}
