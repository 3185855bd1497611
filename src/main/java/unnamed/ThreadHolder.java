/*
 * Holds one Thread, fixed at construction, and returns it from B.
 */
package unnamed;

public final class ThreadHolder extends jg0
{
    public final Thread thread;

    public ThreadHolder(final Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread B() {
        return this.thread;
    }
}
