/*
 * Runs the wrapped ClickAction on each run() call and discards its result. Opcode 0, opcode 1 and
 * any other value each take their own branch, and every branch calls invoke() exactly once.
 */
package unnamed;

public final class OpRunnable implements Runnable {
    public final byte opcode;
    public final ClickAction task;

    public OpRunnable(ClickAction action, byte op) {
        this.opcode = op;
        this.task = action;
    }

    @Override
    public final void run() {
        byte op = this.opcode;
        if (op == 0) {
            this.task.invoke();
            return;
        }
        if (op == 1) {
            this.task.invoke();
        } else {
            this.task.invoke();
        }
    }
}
