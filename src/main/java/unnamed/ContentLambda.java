/*
 * A three-argument function as the files name it (ContentLambda, answering g), such as a composable content
 * lambda called with (scope, composer, changed flags).
 */
package unnamed;

public interface ContentLambda extends ContentBlock {
    Object g(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return g(first, second, third);
    }
}
