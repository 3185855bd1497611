/*
 * Stand-in for Guava's key-set base: a java.util set whose content subclasses give as a map's
 * keys.
 */
package unnamed;

import java.util.AbstractSet;

public abstract class AbstractKeySet extends AbstractSet<Object> {
}
