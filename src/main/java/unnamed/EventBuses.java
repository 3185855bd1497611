/*
 * Creates event buses.
 */
package unnamed;

public final class EventBuses {
    private EventBuses() {
    }

    /**
     * Each call makes a new, separate bus starting at initial.
     */
    public static EventBus create(Object initial) {
        return new EventBus(initial);
    }
}
