/*
 * Kotlin's toMap for a list of pairs: later pairs overwrite earlier keys, first positions kept.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Maps {
    private Maps() {
    }

    public static <K, V> Map<K, V> toMap(List<Pair2> pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair2 pair : pairs) {
            map.put((K) pair.first, (V) pair.second);
        }
        return map;
    }
}
