/*
 * Holds one shared LazyValue over a ValueFactory, built once when the class initializes.
 */
package unnamed;

public abstract class DefaultSerializer {
    public static final LazyValue DEFAULT;

    static {
        ValueFactory factory = new ValueFactory((byte) 6);
        DEFAULT = new LazyValue(factory, (byte) 1);
    }
}
