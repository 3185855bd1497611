/*
 * Two shared static defaults, a LocalKey and an f1, created once when the class loads.
 */
package unnamed;

public abstract class SharedDefaults2
{
    public static final LocalKey defaultRetry;
    public static final f1 defaultTimeout;

    static {
        defaultRetry = new LocalKey(new MissingCompositionLocalDefault((byte)9), (byte)1);
        defaultTimeout = new f1((byte)19);
    }
}
