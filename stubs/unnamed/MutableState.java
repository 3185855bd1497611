/*
 * Stand-in for the Compose runtime's MutableState: a State that can be set.
 */
package unnamed;

public interface MutableState extends StateHolder {
    void setValue(Object value);
}
