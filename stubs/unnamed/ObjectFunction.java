/*
 * A one-argument function under the name some first-commit files implement (apply): Invokable,
 * whose invoke hands on to apply.
 */
package unnamed;

public interface ObjectFunction extends Invokable {
    Object apply(Object value);

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }
}
