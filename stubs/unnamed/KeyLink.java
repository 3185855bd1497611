/*
 * Stand-in for kotlinx.collections.immutable's links of an ordered set's key: the previous and the
 * next key, or Sentinels.ABSENT at an end.
 */
package unnamed;

public final class KeyLink {
    public final Object prev;
    public final Object next;

    public KeyLink(Object prev, Object next) {
        this.prev = prev;
        this.next = next;
    }
}
