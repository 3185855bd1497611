/*
 * Builds one LocalProvider from a DefaultFactory once, when the class is loaded.
 */
package unnamed;

public abstract class SharedDefaults3 {
    public static final LocalKey defaultConfig;

    static {
        DefaultFactory defaultFactory = new DefaultFactory((byte) 26);
        defaultConfig = new LocalKey(defaultFactory, (byte) 0);
    }
}
