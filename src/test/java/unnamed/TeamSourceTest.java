/*
 * Serves a one-league team feed from a local HTTP server and points the sports feed property at
 * it. TeamSource must turn the feed's team objects into FollowedTeam values and answer a league
 * the feed lacks with no teams. Toggling a team must store a follow that a second TeamSource on
 * the same prefs and database sees, and toggling it again must remove it.
 */
package unnamed;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TeamSourceTest {
    @Test
    public void loadsLeagueTeamsFromFeedAndStoresFollows() throws Exception {
        // The teams array mixes a bare number with two team objects, and only the two objects come
        // back. Wolves takes its first logo's href, while Arsenal has an empty links list and no
        // logos, so its logo is null.
        byte[] feed = ("{\"sports\":[{\"leagues\":[{\"teams\":[7,"
                + "{\"team\":{\"id\":\"2\",\"displayName\":\"Wolves\",\"abbreviation\":\"WOL\",\"logos\":[{\"href\":\"http://l/2.png\"}]}},"
                + "{\"team\":{\"id\":\"1\",\"displayName\":\"Arsenal\",\"abbreviation\":\"ARS\",\"links\":[]}}]}]}]}").getBytes();
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The served path is the property's /sports/ base plus soccer/eng.1/teams, so the source
        // builds that path from the league key.
        server.createContext("/sports/soccer/eng.1/teams", exchange -> {
            exchange.sendResponseHeaders(200, feed.length);
            exchange.getResponseBody().write(feed);
            exchange.close();
        });
        server.start();
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/sports/");
        var app = DataTesting.container();
        TeamSource source = app.getProfileState();
        League league = Leagues.of(source.profile());
        List<FollowedTeam> teams = source.loadTeams(league);
        // Arsenal comes before Wolves, the reverse of the feed's order.
        assertEquals("[FollowedTeam(league=eng.1, id=1, name=Arsenal, short=ARS, logo=null), "
                + "FollowedTeam(league=eng.1, id=2, name=Wolves, short=WOL, logo=http://l/2.png)]", teams.toString());
        // a league the feed does not serve gives no teams; a served one stays cached after the server goes
        assertEquals(0, source.loadTeams(Leagues.of("ger.1")).size());
        server.stop(0);
        assertEquals(teams, source.loadTeams(league));

        source.toggle(teams.get(1));
        // Toggling Wolves once makes a fresh TeamSource report exactly that team, so the follow is
        // stored and not only held by this instance.
        assertEquals(List.of(teams.get(1)), new TeamSource(app.prefs().prefs, app.database()).teams.getValue());
        source.toggle(teams.get(1));
        // The second toggle removes the follow, and the store query then returns an empty list.
        assertEquals(0, ((List<?>) new StoreQuery(app.database(), (byte) 6).invoke()).size());
    }
}
