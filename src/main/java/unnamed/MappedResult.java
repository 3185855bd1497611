/*
 * The held function StateAction mode 9 hands back, wrapped as a result.
 */
package unnamed;

public final class MappedResult {
    public final Invokable function;

    public MappedResult(Invokable function) {
        this.function = function;
    }
}
