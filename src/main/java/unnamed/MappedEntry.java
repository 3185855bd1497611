/*
 * The held function StateAction mode 11 hands back, wrapped as an entry.
 */
package unnamed;

public final class MappedEntry {
    public final Invokable function;

    public MappedEntry(Invokable function) {
        this.function = function;
    }
}
