/*
 * Holds one public mutable object and returns it from get; the no-argument constructor seeds it
 * with a fresh Object.
 */
package unnamed;

public final class ObjectHolder implements Provider {
    public Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }

    public ObjectHolder() {
        this(new Object());
    }

    public static AbstractSource wrap(ResultUtil result) {
        new TypedHolder((byte) 27);
        result.getClass();
        throw null;
    }

    /**
     * Always returns MediaSourceHost.DEFAULT; a null request.target throws NullPointerException
     * through getClass.
     */
    public final MediaSourceHost resolve(ResolveRequest request) {
        request.target.getClass();
        request.target.getClass();
        return MediaSourceHost.DEFAULT;
    }

    @Override // unnamed.Provider
    public final Object get() {
        return this.value;
    }
}
