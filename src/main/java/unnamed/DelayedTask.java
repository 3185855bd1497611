/*
 * ScheduledBase entry built with a delay that runs its TaskBody when called; toString adds the
 * task to the base description.
 */
package unnamed;

public final class DelayedTask extends ScheduledBase {
    public final TaskBody task;

    public DelayedTask(long delay, TaskBody task) {
        super(delay);
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(super.toString());
        sb.append(this.task);
        return sb.toString();
    }
}
