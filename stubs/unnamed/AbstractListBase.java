/*
 * Stand-in for an immutable-collections list base: a read-only java.util list that subclasses fill
 * through size and get.
 */
package unnamed;

import java.util.AbstractList;

public abstract class AbstractListBase extends AbstractList<Object> {
    protected AbstractListBase(int kind) {
    }
}
