/*
 * The leagues the app knows, which the onboarding team picker offers, and the one a saved league
 * id names.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class Leagues {
    public static final List<League> all = Arrays.asList(new League("eng.1", "Premier League", "soccer/eng.1"),
            new League("esp.1", "LaLiga", "soccer/esp.1"), new League("ger.1", "Bundesliga", "soccer/ger.1"),
            new League("ita.1", "Serie A", "soccer/ita.1"));

    private Leagues() {
    }

    /** The league with the id, or the first league when none has it. */
    public static League of(String id) {
        for (League league : all) {
            if (league.id.equals(id)) {
                return league;
            }
        }
        return all.get(0);
    }
}
