/*
 * Iterates a ListState in one of three ways chosen by the mode byte: mode 0 yields a new
 * ListItemView for each index, mode 1 yields entries of the primitives array, and any other value
 * yields entries of the objects array. Every branch calls checkForComodification first, moves
 * cursor forward by one, records lastReturned and then calls advance.
 */
package unnamed;

import java.util.Iterator;

public final class CollectionIterator extends BaseListIterator implements Iterator, CursorContract {
    public final byte mode;

    public CollectionIterator(ListState collection, byte mode) {
        super(0);
        this.mode = mode;
        this.list = collection;
        // -1 marks that no element has been returned yet; modCount is captured here for
        // checkForComodification.
        this.lastReturned = -1;
        this.expectedModCount = collection.modCount;
        advance();
    }

    @Override
    public final Object next() {
        Object result;
        byte mode = this.mode;
        result = null;
        Object value = null;
        switch (mode) {
            case 0:
                checkForComodification();
                int index1 = this.cursor;
                ListItemView value1 = null;
                ListState obj10 = (ListState) this.list;
                // Once cursor reaches size, Exceptions.throwNoSuchElement is called and no element
                // is produced.
                if (index1 < obj10.size) {
                    this.cursor = index1 + 1;
                    this.lastReturned = index1;
                    value1 = new ListItemView(obj10, index1);
                    this.advance();
                } else {
                    Exceptions.throwNoSuchElement();
                }
                value = value1;
                break;
            case 1:
                this.checkForComodification();
                int index2 = this.cursor;
                ListState obj4 = (ListState) this.list;
                if(index2 < obj4.size) {
                    this.cursor = index2 + 1;
                    this.lastReturned = index2;
                    value = obj4.primitives[this.lastReturned];
                    this.advance();
                } else {
                    Exceptions.throwNoSuchElement();
                }

                // Mode 1 returns directly instead of breaking; the value is the same as it would
                // be after the switch.
                return value;
            default: {
                checkForComodification();
                int index = this.cursor;
                ListState obj7 = (ListState) this.list;
                if (index < obj7.size) {
                    this.cursor = index + 1;
                    this.lastReturned = index;
                    Object[] objects = obj7.objects;
                    result = objects[this.lastReturned];
                    this.advance();
                } else {
                    Exceptions.throwNoSuchElement();
                }
                value = result;
                break;
            }
        }

        return value;
    }
}
