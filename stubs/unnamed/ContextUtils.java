/*
 * Stands in for Compose's reading of a composition local from a map of provided locals: get
 * returns the value bound to the key in the map, or the key's default when none is bound.
 */
package unnamed;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static Object get(PersistentHashMap locals, LocalKey key) {
        LocalValue value = (LocalValue) locals.get(key);
        return value != null ? value.value : key.defaultValue();
    }
}
