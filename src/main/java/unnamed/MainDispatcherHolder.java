/*
 * Chooses the dispatcher once, when the class is first loaded, from the
 * kotlinx.coroutines.main.delay system property. A SecurityException while reading the property
 * counts as an absent property and gives DefaultDispatcher. The main-dispatcher path also falls
 * back to DefaultDispatcher when MainDispatcher.instance is null.
 */
package unnamed;

public abstract class MainDispatcherHolder {
    public static final kotlinx.coroutines.CoroutineDispatcher mainDispatcher;

    static {
        int version = Platform.version;
        String mainDelay = null;
        try {
            mainDelay = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException error) {
        }
        kotlinx.coroutines.CoroutineDispatcher disps;
        // the main dispatcher is used only when kotlinx.coroutines.main.delay is true
        if (mainDelay != null ? !Boolean.parseBoolean(mainDelay) : true) {
            disps = DefaultDispatcher.INSTANCE;
        } else {
            kotlinx.coroutines.Dispatchers defMain = DispatchersHolder.dispatchers;
            CoroutineContextHolder safe = MainDispatcher.instance;
            disps = safe;
            CoroutineContextHolder parent = safe != null ? safe.parent : null;
            if (disps == null) {
                disps = DefaultDispatcher.INSTANCE;
            }
        }
        mainDispatcher = disps;
    }
}
