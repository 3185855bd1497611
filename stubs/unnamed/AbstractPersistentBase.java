/*
 * Stand-in for the read-only set base class the first-commit PersistentOrderedMap extends: an
 * Iterable whose size and membership the subclass gives.
 */
package unnamed;

public abstract class AbstractPersistentBase implements Iterable<Object> {
    public abstract int getSize();

    public abstract boolean contains(Object element);
}
