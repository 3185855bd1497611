/*
 * Stands in for the state of a task that runs in the background: isDone tells whether it has
 * finished.
 */
package unnamed;

public interface TaskState {
    boolean isDone();
}
