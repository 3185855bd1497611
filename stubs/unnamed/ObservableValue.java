/*
 * Stand-in for the Compose runtime's MutableState under another name some files use.
 */
package unnamed;

public interface ObservableValue extends MutableState {
}
