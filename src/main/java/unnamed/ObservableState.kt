/*
 * The name some files give the state holder; it is an EventBus.
 */
package unnamed

class ObservableState<T>(initial: T) : EventBus<T>(initial)
