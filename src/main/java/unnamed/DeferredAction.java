/*
 * Undoes a registration on dispose, with the cleanup chosen by kind. Kind 0 removes an observer
 * from a host's lifecycle and then runs an optional callback. Any other kind removes a cache entry
 * and saves its state.
 */
package unnamed;

public final class DeferredAction
implements EffectResult {
    
    public final byte kind;
    public final Object owner;
    public final Object argument;
    public final Object payload;
    
    public DeferredAction(Object owner, Object key, Object value, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = key;
        this.payload = value;
    }
    
    @Override
    public final void dispose() {
        byte kind = this.kind;
        Object payload = this.payload;
        Object argument = this.argument;
        Object owner = this.owner;
        switch(kind) {
            case 0: {
                ((LifecycleHost)owner).getLifecycle().removeObserver((ObserverEntry)argument);
                Runnable onSuccess = (Runnable)((PayloadHolder)payload).value;
                if (onSuccess != null) {
                    onSuccess.run();
                }
                return;
            }
            default: {
                DispatchCache cache = (DispatchCache)owner;
                Object removed = cache.entries.remove(argument);
                CacheEntry entry = (CacheEntry)payload;
                // State is saved only when the removed object is this action's own entry, so
                // disposing an action whose key now maps to another object saves nothing.
                if (removed == entry) {
                    cache.savedValues.put(argument, entry.state.save());
                }
                return;
            }
        }
    }
}
