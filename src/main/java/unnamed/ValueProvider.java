/*
 * Supplies a current value through getValue, extending StateHolder.
 */
package unnamed;

public interface ValueProvider extends StateHolder {

    public abstract Object getValue();
}
