/*
 * State-flow helpers: createState makes an observable state holding a first value.
 */
package unnamed;

public final class FlowCollectors {
    private FlowCollectors() {
    }

    public static ObservableState createState(Object initial) {
        return new ObservableState(initial);
    }
}
