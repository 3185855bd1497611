/*
 * A one-argument action: a Kotlin function of one argument, so Kotlin code can call it directly.
 * It is also the function the files name OneArgumentFunction (whose body is a): a hands on to invoke, so content
 * built as an Invokable can be handed to callers that take an OneArgumentFunction.
 */
package unnamed;

public interface Invokable extends OneArgumentFunction {
    @Override
    Object invoke(Object value);

    @Override
    default Object a(Object argument) {
        return invoke(argument);
    }
}
