/*
 * Wraps integer min as a two-argument function object that exposes the reflection metadata passed
 * to ReflectedFunction.
 */
package unnamed;

public final class MinFunction extends ReflectedFunction implements SuspendFunction2 {
    /**
     * A shared instance with arity 2, owner ListFactory, name "min" and signature "min(II)I".
     */
    public static final MinFunction MIN = new MinFunction(2, ListFactory.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object first, Object second) {
        // Both arguments are unboxed through Number.intValue, so a Long or Double is truncated to
        // int before the comparison.
        return Math.min(((Number) first).intValue(), ((Number) second).intValue());
    }

    public MinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
