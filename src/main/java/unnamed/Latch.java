/*
 * One-shot latch on this object's monitor. signal sets the flag once and wakes all waiters.
 * awaitSignal blocks until the flag is set, and awaitSignalTimeout waits at most a given number of
 * milliseconds on the elapsedRealtime clock. An interrupt never cuts a wait short; it is recorded
 * and re-raised on the thread when the wait ends.
 */
package unnamed;

import android.os.SystemClock;

public final class Latch {
    public final TimeBase lock;
    public boolean signaled;

    public Latch(int latchCount) {
        this.lock = TimeBase.DEFAULT;
    }

    public final synchronized void awaitSignal() {
        boolean interrupted = false;
        // The loop re-checks the flag, so a spurious wakeup just waits again.
        while (!this.signaled) {
            try {
                wait();
            } catch (InterruptedException ex) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public final synchronized boolean awaitSignalTimeout(long timeoutMillis) {
        // A zero or negative timeout only reads the current state, without waiting.
        if (timeoutMillis <= 0) {
            return this.signaled;
        }
        long start = SystemClock.elapsedRealtime();
        long end = start + timeoutMillis;
        // If start + timeoutMillis overflows, as with Long.MAX_VALUE, end wraps below start and
        // the call waits with no deadline.
        if (end < start) {
            awaitSignal();
        } else {
            boolean interrupted = false;
            long now = start;
            while (!this.signaled && now < end) {
                try {
                    // The loop condition keeps end - now above 0, so wait(0), which means forever,
                    // is never reached. now is re-read after each wake, so spurious wakeups don't
                    // stretch the deadline.
                    wait(end - now);
                } catch (InterruptedException ex) {
                    interrupted = true;
                }
                now = SystemClock.elapsedRealtime();
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        return this.signaled;
    }

    /**
     * Returns true only for the call that sets the flag; every later call returns false and wakes
     * no one.
     */
    public final boolean signal() {
        synchronized (this) {
            if (this.signaled) {
                return false;
            }
            this.signaled = true;
            notifyAll();
            return true;
        }
    }
}
