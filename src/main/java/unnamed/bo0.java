/*
 * A three-argument function as the files name it (bo0, answering g), such as a composable content
 * lambda called with (scope, composer, changed flags).
 */
package unnamed;

public interface bo0 extends ContentBlock {
    Object g(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return g(first, second, third);
    }
}
