/*
 * An immutable insertion-ordered key collection. A hash map stores, for each key, a KeyLink
 * holding its previous and next key, while firstKey and lastKey anchor the ends and ABSENT marks a
 * missing neighbour. remove returns either this instance or a new one that shares the rest of the
 * map. Iteration starts at firstKey and follows the links.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class PersistentOrderedMap extends AbstractPersistentBase implements PersistentOrderedMapApi, KeyedIterable {
    /**
     * In the empty instance both ends are ABSENT and the map is empty.
     */
    public static final PersistentOrderedMap EMPTY = new PersistentOrderedMap(Sentinels.ABSENT, Sentinels.ABSENT, HashMapNode.EMPTY);
    public final Object firstKey;
    public final Object lastKey;
    public final HashMapNode map;

    public PersistentOrderedMap(Object obj, Object obj2, HashMapNode hashMapNode) {
        this.firstKey = obj;
        this.lastKey = obj2;
        this.map = hashMapNode;
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    public final PersistentOrderedMap remove(Object obj) {
        HashMapNode hashMapNode = this.map;
        KeyLink keyLink = (KeyLink) hashMapNode.get(obj);
        // When the key is missing, the same instance is returned unchanged.
        if (keyLink == null) {
            return this;
        }
        Object obj2 = keyLink.prev;
        Object obj3 = keyLink.next;
        TrieNode hashNode = hashMapNode.root;
        TrieNode remove = hashNode.remove(obj != null ? obj.hashCode() : 0, 0, obj);
        // A new map is built only when the trie root changed. A null root means the last entry was
        // removed, which gives HashMapNode.EMPTY.
        if (hashNode != remove) {
            hashMapNode = remove == null ? HashMapNode.EMPTY : new HashMapNode(remove, hashMapNode.size - 1);
        }
        // The neighbours are relinked around the removed key: the previous key's next becomes the
        // removed key's next, and the reverse for the next key. Each lookup is non-null because
        // every linked neighbour is still in the map.
        if (obj2 != Sentinels.ABSENT) {
            Object obj4 = hashMapNode.get(obj2);
            Intrinsics.checkNotNull(obj4);
            hashMapNode = hashMapNode.put(obj2, new KeyLink(((KeyLink) obj4).prev, obj3));
        }
        if (obj3 != Sentinels.ABSENT) {
            Object obj5 = hashMapNode.get(obj3);
            Intrinsics.checkNotNull(obj5);
            hashMapNode = hashMapNode.put(obj3, new KeyLink(obj2, ((KeyLink) obj5).next));
        }
        // An end changes only when the removed key was at that end. Removing A from A, B, C makes
        // B first, and removing the only key leaves both ends ABSENT.
        return new PersistentOrderedMap(obj2 != Sentinels.ABSENT ? this.firstKey : obj3, obj3 != Sentinels.ABSENT ? this.lastKey : obj2, hashMapNode);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        return new OrderedMapIterator(this.firstKey, this.map);
    }
}
