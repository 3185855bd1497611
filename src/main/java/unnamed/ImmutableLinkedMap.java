/*
 * A LinkedHashMap that keeps insertion order, rejects null keys and values, and throws
 * UnsupportedOperationException from put, putAll, remove and clear once mutable is false. equals
 * and hashCode treat byte[] values by content, so maps holding equal arrays in separate instances
 * compare equal and hash alike.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
    /**
     * A shared instance frozen by the static initializer; every mutator on it throws.
     */
    public static final ImmutableLinkedMap EMPTY;
    public boolean mutable;

    /**
     * A byte[] is hashed over its full length through ByteHashing, with 0 replaced by 1.
     * LazyMessage values cannot be hashed and throw.
     */
    public static int hashOf(final Object o) {
        if (o instanceof byte[]) {
            final byte[] array = (byte[]) o;
            final int hashCodeUnsigned = ByteHashing.hash(array.length, 0, array.length, array);
            return (hashCodeUnsigned == 0) ? 1 : hashCodeUnsigned;
        }
        if (o instanceof LazyMessage) {
            throw new UnsupportedOperationException();
        }
        return o.hashCode();
    }

    @Override
    public final void clear() {
        this.checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map returns Collections.EMPTY_SET instead of its own entry view.
        if (this.isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof Map) {
            final Map map = (Map) o;
            if (this == map) {
                return true;
            }
            // Sizes must match, and every entry must find its key in the other map with an equal
            // value. Byte arrays on both sides compare by content; any other value compares with
            // o2.equals.
            if (this.size() == map.size()) {
                for (final Object item : this.entrySet()) {
                    final Map.Entry entry = (Map.Entry) item;
                    if (!map.containsKey(entry.getKey())) {
                        return false;
                    }
                    Object o2 = entry.getValue();
                    final Object value = map.get(entry.getKey());
                    Label_0123:
                    {
                        if (o2 instanceof byte[] && value instanceof byte[]) {
                            if (Arrays.equals((byte[]) o2, (byte[]) value)) {
                                break Label_0123;
                            }
                        } else if (o2.equals(value)) {
                            break Label_0123;
                        }
                        return false;
                    }
                }
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        final Iterator iterator = this.entrySet().iterator();
        int n = 0;
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            // Summing key-hash XOR value-hash makes the result independent of entry order.
            n += (hashOf(entry.getKey()) ^ hashOf(entry.getValue()));
        }
        return n;
    }

    @Override
    public final Object put(final Object o, final Object obj) {
        this.checkMutable();
        // getClass on null throws NullPointerException, so a null key or value is rejected before
        // anything is inserted.
        o.getClass();
        obj.getClass();
        return super.put(o, obj);
    }

    @Override
    public final void putAll(final Map map) {
        this.checkMutable();
        // Every pair is checked before anything is inserted, so a null anywhere leaves this map
        // unchanged.
        for (final Object next : map.keySet()) {
            next.getClass();
            map.get(next).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(final Object o) {
        this.checkMutable();
        return super.remove(o);
    }

    static {
        (EMPTY = new ImmutableLinkedMap()).mutable = false;
    }

    public ImmutableLinkedMap() {
        super();
        this.mutable = true;
    }

    public ImmutableLinkedMap(final Map map) {
        // This constructor does not set mutable, so it keeps the default false and later mutators
        // on the copy throw.
        super(map);
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
