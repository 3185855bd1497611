/*
 * Wraps a ViewModelScope fixed at construction and always hands it back unchanged as the scope
 * source.
 */
package unnamed;

/** Holds a {@link ViewModelScope}. */
public final class SourceWrapper implements ScopeSource {

    public final ViewModelScope source;

    public SourceWrapper(ViewModelScope source) {
        this.source = source;
    }

    @Override
    public final ViewModelScope getSource() {
        return source;
    }
}
