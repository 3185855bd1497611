/*
 * The sports refresh (ScoreboardLambda kind 22) against a feed served on 127.0.0.1: the selected
 * and a followed league and the F1 race, fetched twice with a goal, a kick-off and a new race
 * leader in between; then a feed that answers 500. The card, kick-off and full-time alerts under
 * their settings and quiet hours. And the refresh run from the app's start, its alert drawn over
 * the screen.
 */
package unnamed;

import com.nocturnal.prismtv.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CoroutineScope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScoreboardRefreshTest {
    /**
     * Maps a request path to the JSON body the server returns. The handler reads it on the
     * server's thread while the tests change it, so it is a ConcurrentHashMap. A path with no
     * entry gets a 500 with no body, and clearing the map makes every feed fail.
     */
    private final Map<String, String> feed = new ConcurrentHashMap<>();
    private HttpServer server;

    @Before
    public void serveFeed() throws Exception {
        // Port 0 lets the system choose a free port, and backlog 0 takes the system default. The
        // port chosen is read back below to build the feed URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sports/", exchange -> {
            // The lookup uses the path only, so query strings never change which body is returned.
            String body = feed.get(exchange.getRequestURI().getPath());
            byte[] bytes = body == null ? new byte[0] : body.getBytes();
            // A response length of -1 means no body. An unknown path gets 500, and an empty string
            // stored for a path would get 200 with no body.
            exchange.sendResponseHeaders(body == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Points the app's sports feed at this server. Paths such as
        // /sports/soccer/eng.1/scoreboard then resolve to the entries put in the feed map.
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/sports/");
    }

    @After
    public void stop() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    private static String team(String id, String name) {
        return "{\"id\":\"" + id + "\",\"displayName\":\"" + name + "\"}";
    }

    /** One event: its state, start, the home and away teams and scores, and its details. */
    private static String match(String id, String state, String date, String home, String homeScore, String away, String awayScore, String details) {
        // The home score is a plain string and the away score is an object with displayValue, so
        // each feed carries both forms. The clock is always "0'", and details is spliced in raw,
        // so an empty string gives an empty details array.
        return "{\"id\":\"" + id + "\",\"date\":\"" + date + "\",\"status\":{\"displayClock\":\"0'\",\"type\":{\"state\":\"" + state + "\"}},"
                + "\"competitions\":[{\"competitors\":[{\"homeAway\":\"home\",\"score\":\"" + homeScore + "\",\"team\":" + home + "},"
                + "{\"homeAway\":\"away\",\"score\":{\"displayValue\":\"" + awayScore + "\"},\"team\":" + away + "}],\"details\":[" + details + "]}]}";
    }

    private static String race(String state, String... drivers) {
        StringBuilder order = new StringBuilder();
        for (int index = 0; index < drivers.length; index++) {
            // Drivers get order 1, 2, … in the order passed. So serve(..., "Norris", "Verstappen")
            // puts Norris first.
            order.append(index == 0 ? "" : ",").append("{\"order\":").append(index + 1).append(",\"athlete\":{\"displayName\":\"").append(drivers[index]).append("\"}}");
        }
        // Period "31" is the value that shows up as "Lap 31" in the new-leader alert.
        return "{\"events\":[{\"name\":\"Abu Dhabi GP\",\"competitions\":[{\"type\":{\"abbreviation\":\"Race\"},\"status\":{\"period\":\"31\",\"type\":{\"state\":\""
                + state + "\"}},\"competitors\":[" + order + "]}]}]}";
    }

    /**
     * Writes all three feeds at once. With bayernScore "0", match 3 has no details. With any other
     * score, it carries one scoring play for team 132 at 23' by Musiala. Each league lists its
     * later match first, so any order the repository shows is its own, not the feed's.
     */
    private void serve(String bayernScore, String dortmundState, String... leaders) {
        String bayern = team("132", "Bayern"), leipzig = team("11420", "Leipzig"), dortmund = team("124", "Dortmund");
        String goal = "{\"scoringPlay\":true,\"redCard\":null,\"team\":{\"id\":\"132\"},\"clock\":{\"displayValue\":\"23'\"},\"athletesInvolved\":[{\"displayName\":\"Musiala\"}]}";
        feed.put("/sports/soccer/eng.1/scoreboard", "{\"events\":["
                + match("2", "pre", "2026-12-16T20:00Z", team("359", "Arsenal"), "", team("363", "Chelsea"), "", "") + ","
                + match("1", "in", "2026-12-16T15:00Z", team("360", "Man Utd"), "1", team("364", "Liverpool"), "1", "") + "]}");
        feed.put("/sports/soccer/ger.1/scoreboard", "{\"events\":["
                + match("4", dortmundState, "2026-12-16T18:30Z", dortmund, "0", team("131", "Freiburg"), "0", "") + ","
                + match("3", "in", "2026-12-16T17:30Z", bayern, bayernScore, leipzig, "0", bayernScore.equals("0") ? "" : goal) + "]}");
        feed.put("/sports/racing/f1/scoreboard", race("in", leaders));
    }

    private static void refresh(ScoreboardRepository scores) throws InterruptedException {
        // Runs the suspend refresh on Dispatchers.Default inside withContext. DataTesting.await
        // blocks the test thread until it finishes, so the state flows are final when the asserts
        // read them.
        DataTesting.await(continuation -> kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(),
                (scope, inner) -> scores.refresh((CoroutineScope) scope, (kotlin.coroutines.Continuation) inner), continuation));
    }

    private static List<String> alerts(ScoreboardRepository scores) {
        List<String> lines = new ArrayList<>();
        for (ScoreAlert alert : scores.alerts.getValue()) {
            // Flattens each alert to "title | text", so one list equality checks both fields and
            // their order.
            lines.add(alert.title + " | " + alert.text);
        }
        return lines;
    }

    @Test
    public void refreshSortsTheMatchesAndPostsTheAllowedAlerts() throws Exception {
        AppContainer app = DataTesting.container();
        // Follows Bayern (132) and Dortmund (124) in ger.1, so the goal and kick-off later concern
        // followed teams.
        app.getProfileState().toggle(new FollowedTeam("ger.1", "132", "Bayern", "FCB", null));
        app.getProfileState().toggle(new FollowedTeam("ger.1", "124", "Dortmund", "BVB", null));
        ScoreboardRepository scores = app.scores();

        serve("0", "pre", "Verstappen", "Norris");
        refresh(scores);
        List<String> order = new ArrayList<>();
        for (Object match : scores.matches.getValue()) {
            order.add(((Match) match).id);
        }
        // Served order was 2,1 and 4,3, and the result is 1,3,4,2. That is: live 1 (15:00) and
        // live 3 (17:30), then pre 4 (18:30) and pre 2 (20:00). Live matches come ahead, and each
        // group runs by start time.
        assertEquals(List.of("1", "3", "4", "2"), order);
        assertEquals("Verstappen", scores.race.getValue().currentSession().order.get(0));
        // The first refresh has no earlier state to compare with, so it posts nothing.
        assertEquals(List.of(), alerts(scores));

        // Bayern scores, Dortmund kicks off (kick-off alerts are off unless set) and Norris takes the lead.
        serve("1", "in", "Norris", "Verstappen");
        refresh(scores);
        // Only the race alert and Bayern's goal post. The leader line is built from the new first
        // driver, the event name, the period and the driver passed.
        assertEquals(List.of("New leader \u00b7 Norris | Abu Dhabi GP  \u00b7  Lap 31  \u00b7  passed Verstappen",
                "GOAL \u00b7 Bayern | Bayern 1 - 0 Leipzig  \u00b7  23' Musiala"), alerts(scores));
        assertNull(scores.errorMessage.getValue());

        // With every path answering 500, the refresh sets the error text but keeps both earlier
        // alerts.
        feed.clear();
        refresh(scores);
        assertEquals("Scores aren't available right now", scores.errorMessage.getValue());
        assertEquals(2, alerts(scores).size());
    }

    private void serveLeague(String... matches) {
        // Writes only eng.1. The ger.1 and F1 paths have no entries in this test, so they answer
        // 500.
        feed.put("/sports/soccer/eng.1/scoreboard", "{\"events\":[" + String.join(",", matches) + "]}");
    }

    @Test
    public void cardKickOffAndFullTimeAlertsFollowTheirSettingsAndQuietHours() throws Exception {
        AppContainer app = DataTesting.container();
        // Turns F1 and card alerts off and kick-off alerts on. Goal alerts are left as they are.
        app.prefs().prefs.edit().putBoolean("alert.f1", false).putBoolean("alert.cards", false).putBoolean("alert.kickoff", true).apply();
        app.getProfileState().toggle(new FollowedTeam("eng.1", "359", "Arsenal", "ARS", null));
        ScoreboardRepository scores = app.scores();
        // Match 6 has Arsenal away, so the followed team is checked on either side. The red card
        // has scoringPlay null, so it cannot count as a goal.
        String arsenal = team("359", "Arsenal"), red = "{\"scoringPlay\":null,\"redCard\":true,\"team\":{\"id\":\"359\"},\"clock\":{\"displayValue\":\"40'\"}}";
        serveLeague(match("5", "in", "2026-12-16T12:00Z", arsenal, "0", team("363", "Chelsea"), "0", ""),
                match("6", "in", "2026-12-16T13:00Z", team("367", "Spurs"), "0", arsenal, "0", ""),
                match("7", "pre", "2026-12-16T14:00Z", arsenal, "0", team("364", "Liverpool"), "0", ""));
        refresh(scores);
        // Full time and kick-off post; the red card (cards off) posts nothing, and no other alert for its match.
        serveLeague(match("5", "post", "2026-12-16T12:00Z", arsenal, "0", team("363", "Chelsea"), "0", ""),
                match("6", "post", "2026-12-16T13:00Z", team("367", "Spurs"), "0", arsenal, "0", red),
                match("7", "in", "2026-12-16T14:00Z", arsenal, "0", team("364", "Liverpool"), "0", ""));
        refresh(scores);
        // Matches 5 and 6 both went from in to post, yet only match 5 gives a Full time line.
        // Match 7, going from pre to in, gives the Kick-off.
        assertEquals(List.of("Full time | Arsenal 0 - 0 Chelsea", "Kick-off | Arsenal 0 - 0 Liverpool"), alerts(scores));

        // During quiet hours a goal posts nothing.
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        // The quiet window runs from the current hour to the next, so the refresh below falls
        // inside it. At hour 23 the end wraps to 0 through % 24.
        app.prefs().prefs.edit().putInt("alert.quietFrom", hour).putInt("alert.quietTo", (hour + 1) % 24).apply();
        serveLeague(match("7", "in", "2026-12-16T14:00Z", arsenal, "1", team("364", "Liverpool"), "0", ""));
        refresh(scores);
        // The count stays at 2, so the score change posted no goal alert.
        assertEquals(2, alerts(scores).size());
    }

    @Test
    public void refreshRunsFromTheAppStartAndItsAlertShowsOverTheScreen() throws Exception {
        AppContainer app = DataTesting.container();
        // Finishing onboarding lets the app start straight into its normal screens, and F1 alerts
        // are turned off. These prefs are written to the same container the activity uses.
        app.prefs().prefs.edit().putInt("onboarding.step", OnboardingState.FINISHED).putBoolean("alert.f1", false).apply();
        app.getProfileState().toggle(new FollowedTeam("ger.1", "132", "Bayern", "FCB", null));
        // No drivers are passed, so the race has an empty competitors list.
        serve("0", "pre");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 50 runs of 100 ms for the refresh the app starts on its own to fill the
        // matches.
        for (int wait = 0; wait < 50 && app.scores().matches.getValue().isEmpty(); wait++) {
            AppLauncher.runFor(100);
        }
        // The count is 4: the two eng.1 matches plus the two ger.1 matches.
        assertEquals(4, app.scores().matches.getValue().size());

        // Only Bayern's score changes, so the goal detail is the only change between the two
        // feeds.
        serve("1", "pre");
        refresh(app.scores());
        AppLauncher.runFor(100);
        List<String> texts = AppLauncher.texts(activity);
        // Both the alert's title and its text must be drawn on screen, not just stored in the
        // alerts flow.
        assertTrue(texts.toString(), texts.contains("GOAL \u00b7 Bayern"));
        assertTrue(texts.contains("Bayern 1 - 0 Leipzig  \u00b7  23' Musiala"));
    }
}
