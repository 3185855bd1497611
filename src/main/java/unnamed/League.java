/*
 * A sports league: its id (what a followed team's league names), its display name, and its path
 * under the sports feed, whose teams are read from <feed>/<path>/teams.
 */
package unnamed;

public final class League {
    public final String id;
    public final String name;
    public final String path;

    public League(String id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }
}
