/*
 * A root node that always supplies ContextBounds.layoutGate from get.
 */
package unnamed;

public final class OverlayDialog extends RootNode implements ContextStateProvider {
    public Dispatcher state;

    @Override
    public final Object get() {
        return ContextBounds.layoutGate;
    }
}
