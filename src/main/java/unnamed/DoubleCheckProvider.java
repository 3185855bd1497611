/*
 * Wraps a provider so that its value is computed once and then shared, using double-checked
 * locking on volatile fields. wrap returns an existing wrapper unchanged; otherwise it seeds the
 * instance with the sentinel. get reads the instance without locking and takes the lock only while
 * the sentinel is still there.
 */
package unnamed;

public final class DoubleCheckProvider implements Provider
{
    public static final Object UNINITIALIZED;
    public volatile Provider delegate;
    public volatile Object instance;
    
    static {
        UNINITIALIZED = new Object();
    }
    
    public static Provider wrap(final Provider provider) {
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }
        final DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider();
        doubleCheckProvider.instance = DoubleCheckProvider.UNINITIALIZED;
        doubleCheckProvider.delegate = provider;
        return doubleCheckProvider;
    }
    
    @Override
    public final Object get() {
        final Object instance = this.instance;
        final Object uninitialized = DoubleCheckProvider.UNINITIALIZED;
        if (instance == uninitialized) {
            synchronized (this) {
                final Object instance2 = this.instance;
                if (instance2 == uninitialized) {
                    final Object value = this.delegate.get();
                    // Reading the instance again after the delegate call catches a recursive get
                    // on the same thread, which can store a value during the call; a different
                    // value raises IllegalStateException.
                    final Object instance3 = this.instance;
                    if (instance3 != uninitialized && instance3 != value) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + instance3 + " & " + value + ". This is likely due to a circular dependency.");
                    }
                    this.instance = value;
                    this.delegate = null;
                    return value;
                }
                return instance2;
            }
        }
        return instance;
    }
}
