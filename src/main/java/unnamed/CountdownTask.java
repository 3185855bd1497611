/*
 * Runnable that passes value to counter.e once the counter's a field reaches zero. In mode 0 it
 * decrements a first; in any other mode it checks a without changing it.
 */
package unnamed;

public final class CountdownTask implements Runnable
{
    public final byte mode;
    public final pj counter;
    public final Object value;

    public CountdownTask(final pj counter, final Object value, final byte mode) {
        this.mode = mode;
        this.counter = counter;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                if (this.counter.a == 0) {
                    this.counter.e(this.value);
                    break;
                }
                break;
            }
            case 0: {
                final pj pj = this.counter;
                // The decrement happens before the test: a = 1 becomes 0 and fires, while a = 2
                // becomes 1 and waits.
                if ((--pj.a) == 0) {
                    pj.e(this.value);
                    break;
                }
                break;
            }
        }
    }
}
