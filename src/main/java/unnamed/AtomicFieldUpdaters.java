/*
 * Performs atomic operations on future state and waiter nodes through field updaters supplied at
 * construction, one for each field. The waiter node's thread and next links are written with
 * lazySet, an ordered write that does not wait for other threads to see it. The three
 * compare-and-set methods update the state field, the value field and the field behind
 * headUpdater. Each one retries while the field still holds the expected value. It returns false
 * only after it reads a different value, and true as soon as a swap succeeds.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUpdaters extends AtomicOperations {
    /**
     * Each updater must be built for the exact class and field it is used with, or its calls fail
     * at run time.
     */
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicFieldUpdaters(AtomicReferenceFieldUpdater threadFieldUpdater, AtomicReferenceFieldUpdater nextFieldUpdater, AtomicReferenceFieldUpdater headFieldUpdater, AtomicReferenceFieldUpdater stateFieldUpdater, AtomicReferenceFieldUpdater valueFieldUpdater) {
        this.threadUpdater = threadFieldUpdater;
        this.nextUpdater = nextFieldUpdater;
        this.headUpdater = headFieldUpdater;
        this.stateUpdater = stateFieldUpdater;
        this.valueUpdater = valueFieldUpdater;
    }

    @Override
    public final void setNextNode(WaiterNode waiterNode, WaiterNode next) {
        this.nextUpdater.lazySet(waiterNode, next);
    }

    @Override
    public final void setOwnerThread(WaiterNode waiterNode, Thread thread) {
        this.threadUpdater.lazySet(waiterNode, thread);
    }

    @Override
    public final boolean casHandler(FutureState futureState, ListenerNode expected, ListenerNode update) {
        AtomicReferenceFieldUpdater updater;
        do {
            AtomicReferenceFieldUpdater current = this.stateUpdater;
            // Succeeds only when the field still holds the same reference as expected; references
            // are compared by identity, not equals.
            if (current.compareAndSet(futureState, expected, update)) {
                return true;
            }
            updater = current;
        } while (updater.get(futureState) == expected);
        return false;
    }

    @Override
    public final boolean casValue(FutureState futureState, Object expected, Object update) {
        AtomicReferenceFieldUpdater updater;
        do {
            AtomicReferenceFieldUpdater current = this.valueUpdater;
            if (current.compareAndSet(futureState, expected, update)) {
                return true;
            }
            updater = current;
        } while (updater.get(futureState) == expected);
        return false;
    }

    @Override
    public final boolean casNext(FutureState futureState, WaiterNode expected, WaiterNode update) {
        AtomicReferenceFieldUpdater updater;
        do {
            AtomicReferenceFieldUpdater current = this.headUpdater;
            if (current.compareAndSet(futureState, expected, update)) {
                return true;
            }
            updater = current;
        } while (updater.get(futureState) == expected);
        return false;
    }
}
