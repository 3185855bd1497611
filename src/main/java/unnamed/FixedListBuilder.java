/*
 * Collects elements one by one and builds an unmodifiable FixedList of them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FixedListBuilder<E> {
    private final List<E> elements = new ArrayList<>();

    public FixedListBuilder<E> add(E element) {
        elements.add(element);
        return this;
    }

    public FixedList<E> build() {
        return FixedList.copyOf(elements);
    }
}
