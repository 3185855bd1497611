/*
 * Entries kept by key, changed only while holding lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class KeyedRegistry {
    public final Object lock = new Object();
    public final Map entries = new HashMap();
}
