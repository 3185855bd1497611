/*
 * Checks that removing a key from the persistent ordered set keeps the other keys in their
 * insertion order, moves the ends, and leaves the original set unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class PersistentOrderedMapTest {
    private static List<Object> keys(PersistentOrderedMap set) {
        List<Object> list = new ArrayList<>();
        set.forEach(list::add);
        return list;
    }

    @Test
    public void removeRelinksNeighboursAndKeepsOrder() {
        Object end = Sentinels.ABSENT;
        HashMapNode map = HashMapNode.EMPTY
                .put("a", new KeyLink(end, "b"))
                .put("b", new KeyLink("a", "c"))
                .put("c", new KeyLink("b", end));
        PersistentOrderedMap set = new PersistentOrderedMap("a", "c", map);

        PersistentOrderedMap withoutMiddle = set.remove("b");
        assertEquals(Arrays.asList("a", "c"), keys(withoutMiddle));
        assertEquals(2, withoutMiddle.getSize());
        assertFalse(withoutMiddle.contains("b"));
        assertEquals(Arrays.asList("a", "b", "c"), keys(set));

        PersistentOrderedMap withoutFirst = withoutMiddle.remove("a");
        assertEquals(Arrays.asList("c"), keys(withoutFirst));
        assertEquals("c", withoutFirst.firstKey);

        PersistentOrderedMap empty = withoutFirst.remove("c");
        assertEquals(0, empty.getSize());
        assertSame(end, empty.firstKey);
        assertSame(end, empty.lastKey);
        assertSame(empty, empty.remove("x"));
    }
}
