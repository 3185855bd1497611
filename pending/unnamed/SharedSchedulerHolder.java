/*
 * Exposes DefaultColorsFunction.INSTANCE as a shared TriFunction, checked once when the class
 * initializes.
 */
package unnamed;

public abstract class SharedSchedulerHolder {
    public static final TriFunction COLORS;

    static {
        DefaultColorsFunction function = DefaultColorsFunction.INSTANCE;
        // The shared instance must accept three arguments
        TypeChecks.checkArity(3, function);
        COLORS = function;
    }
}
