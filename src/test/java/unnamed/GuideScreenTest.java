/*
 * Tests the TV guide screen against a clock that Robolectric controls. The test builds an XMLTV
 * guide whose times are set relative to the shadow clock and opens the guide through DataTesting.
 * It then clicks a programme, which saves a reminder in the app's preferences. Finally it advances
 * the main looper by a minute and checks that the reminder's notice appears and the saved entry is
 * cleared.
 */
package unnamed;

import android.os.Looper;

import com.nocturnal.prismtv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystem;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The app's classes are instrumented so that their clock is the one the looper moves.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television", instrumentedPackages = "unnamed")
public class GuideScreenTest {
    private static final long HOUR = 3600000L;

    /**
     * Formats a time as an XMLTV stamp in UTC with an explicit zone; for example, 0 gives
     * "19700101000000 +0000".
     */
    private static String xmltv(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis)) + " +0000";
    }

    @Test
    public void guideShowsProgrammesAndAReminderPostsItsNotice() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        // Read from the shadow clock, which is the same clock that idleFor moves forward below.
        long now = ShadowSystem.currentTimeMillis();
        // Two minutes ahead, cut down to a whole second. The XMLTV stamp has no milliseconds, so
        // the times the app parses can equal start exactly.
        long start = (now + 120_000) / 1000 * 1000;
        // The playlist's guide runs an hour early: its offset of +1 h puts the match two minutes away.
        String guide = "<tv><programme start=\"" + xmltv(start - HOUR) + "\" stop=\"" + xmltv(start) + "\" channel=\"sport1\"><title>Match</title></programme>"
                + "<programme start=\"" + xmltv(start) + "\" stop=\"" + xmltv(start + HOUR) + "\" channel=\"sport2\"><title>News</title></programme></tv>";
        AppContainer container = DataTesting.container();
        PageDatabase database = DataTesting.filledDatabase();
        // Stores onboarding step 3, plus a guide offset of 1 for playlist 1; this offset moves
        // Match an hour later.
        container.prefs().prefs.edit().putInt("onboarding.step", 3).putInt("pl.1.guideOffset", 1).commit();
        MainActivity activity = DataTesting.guideShowing(database, guide);
        // The guide shows a programme as its start time in HH:mm in the default zone, two spaces,
        // then its title.
        String match = new SimpleDateFormat("HH:mm").format(new Date(start)) + "  Match";
        List<String> texts = AppLauncher.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("All Channels", "Sport One", match, "Sport Two", "Night TV")));

        assertTrue(activity.getRootView().clickText(match));
        AppLauncher.runFor(50);
        // Clicking the programme saves exactly one reminder entry, for Match on item 100, Sport
        // One.
        assertEquals(Set.of(start + "|" + start + "|100|Match|Sport One"), container.prefs().prefs.getStringSet("reminders", null));
        assertFalse(AppLauncher.texts(activity).contains("Match is starting on Sport One"));

        // Moving the looper's clock forward a minute lets the reminder fire, so its notice shows
        // and the entry is removed from preferences.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        AppLauncher.runFor(50);
        assertTrue(AppLauncher.texts(activity).contains("Match is starting on Sport One"));
        assertEquals(Set.of(), container.prefs().prefs.getStringSet("reminders", null));
    }
}
