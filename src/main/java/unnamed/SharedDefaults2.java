package unnamed;

public abstract class SharedDefaults2
{
    public static final sd0 defaultRetry;
    public static final f1 defaultTimeout;

    static {
        defaultRetry = new sd0(new MissingCompositionLocalDefault((byte)9), (byte)1);
        defaultTimeout = new f1((byte)19);
    }
}
