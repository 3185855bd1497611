/*
 * The regions the onboarding team picker offers, and the one a saved region code names.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class Selections {
    public static final List<TeamSelection> REGIONS = Arrays.asList(new TeamSelection("europe", "Europe"),
            new TeamSelection("north-america", "North America"), new TeamSelection("latin-america", "Latin America"),
            new TeamSelection("asia-pacific", "Asia Pacific"));

    private Selections() {
    }

    /** The region with the code, or the first region when none has it. */
    public static TeamSelection of(String code) {
        for (TeamSelection region : REGIONS) {
            if (region.code.equals(code)) {
                return region;
            }
        }
        return REGIONS.get(0);
    }
}
