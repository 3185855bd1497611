/*
 * Connects a lifecycle owner with a StateRegistry, a FlowMapper and a listener set. performAttach
 * must be called once, while the owner's lifecycle is still INITIALIZED. It then registers the
 * flow mapper and adds an ObserverAdapter to the lifecycle. Calling it in a later state goes to
 * Failures.fail with the initialization message, and calling it a second time fails with the
 * already-attached message.
 */
package unnamed;

import android.os.Bundle;

public final class SavedStateController {
    public final LifecycleHost lifecycleOwner;
    public final FlowMapper flowMapper;
    public final StateRegistry registry;
    public final ListenerSet listeners;
    public boolean allowRestore;
    public boolean attached;
    public Bundle restoredState;
    public boolean restored;

    public SavedStateController(LifecycleHost lifecycleOwner, FlowMapper flowMapper) {

        this.lifecycleOwner = lifecycleOwner;
        this.flowMapper = flowMapper;
        this.registry = new StateRegistry((byte) 7);
        // reading the field makes sure StateConstants is initialised
        long[] constants = StateConstants.LONGS;
        this.listeners = new ListenerSet();
        this.allowRestore = true;
    }

    public final void performAttach() {
        if (this.lifecycleOwner.getLifecycle().state != LifecycleState.INITIALIZED) {
            Failures.fail("Restarter must be created only during owner's initialization stage");
        } else {
            // The attached flag ensures that the registration and the observer are added only once
            // per controller.
            if (!this.attached) {
                this.flowMapper.invoke();
                this.lifecycleOwner.getLifecycle().addObserver(new ObserverAdapter(this, (byte) 2));
                this.attached = true;
                return;
            }
            Failures.fail("SavedStateRegistry was already attached.");
        }
    }
}
