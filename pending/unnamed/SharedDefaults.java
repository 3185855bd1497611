/*
 * Builds two shared static values once at class load: a CompositionLocalDefaults and an HttpServer
 * created from the default context.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final CompositionLocalDefaults fallbackSpec;
    public static final HttpServer sharedClient;

    static {
        fallbackSpec = new CompositionLocalDefaults((byte) 8);
        HttpServer server = Servers.create(ContextDefaults.DEFAULT);
        Servers.shutdown(server, null);
        sharedClient = server;
    }
}
