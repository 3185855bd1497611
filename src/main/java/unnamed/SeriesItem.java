/*
 * Where a series is listed: the Xtream server, the login its requests send (either may be null)
 * and the user agent ("output") they go out with, as CoroutineTask kind 5 queries it.
 */
package unnamed;

public final class SeriesItem {
    public final String host;
    public final String username;
    public final String password;
    public final String output;

    public SeriesItem(String host, String username, String password, String output) {
        this.host = host;
        this.username = username;
        this.password = password;
        this.output = output;
    }
}
