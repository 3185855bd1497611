/*
 * An unmodifiable list, handed on to the JDK's List.copyOf, made at once or element by element
 * through builder().
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class FixedList<E> extends AbstractList<E> implements ValueList<E>, RandomAccess {
    private final List<E> elements;

    private FixedList(List<E> elements) {
        this.elements = elements;
    }

    public static <E> FixedList<E> copyOf(Collection<? extends E> elements) {
        return new FixedList<>(List.copyOf(elements));
    }

    public static <E> FixedListBuilder<E> builder() {
        return new FixedListBuilder<>();
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
