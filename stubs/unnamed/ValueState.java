/*
 * Stand-in for the Compose runtime's MutableState under the name some screens use.
 */
package unnamed;

public interface ValueState extends ObservableValue, MutableValue {
}
