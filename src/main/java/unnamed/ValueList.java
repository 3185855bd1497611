/*
 * A list of values, as the files name java.util.List.
 */
package unnamed;

import java.util.List;

public interface ValueList<E> extends List<E> {
}
