/*
 * Choosing a programme that has started in the guide plays it from its channel's catch-up
 * address, the channel's template filled in by CollectTask kind 3; with the playlist's Catch-up
 * switch off, the guide says the channel has none instead.
 */
package unnamed;

import com.nocturnal.prismtv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television", instrumentedPackages = "unnamed")
public class CatchUpTest {
    /**
     * Formats in UTC so the expected URL parts match the guide times, which are written with
     * +0000.
     */
    private static String utc(String pattern, long millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    @Test
    public void pastProgrammePlaysFromTheCatchUpAddress() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        long now = ShadowSystem.currentTimeMillis();
        // Starts 20 minutes ago, so the programme is already running; dividing and multiplying by
        // 1000 drops the milliseconds the guide's time format can't hold.
        long start = (now - 20 * 60_000) / 1000 * 1000;
        long stop = start + 3_600_000;
        String guide = "<tv><programme start=\"" + utc("yyyyMMddHHmmss", start) + " +0000\" stop=\"" + utc("yyyyMMddHHmmss", stop)
                + " +0000\" channel=\"sport1\"><title>Derby</title></programme></tv>";
        AppContainer container = DataTesting.container();
        PageDatabase database = DataTesting.filledDatabase();
        container.prefs().prefs.edit().putInt("onboarding.step", 3).commit();
        // The channel's catchup-source, as the M3U import keeps it.
        database.openDatabase().execSQL("UPDATE item SET catchup='http://127.0.0.1:9/archive/sport1/{Y}-{m}-{d}/{H}{M}.ts?utc={utc}&min={durmin}&end=${end}' WHERE id=100");
        MainActivity activity = DataTesting.guideShowing(database, guide);
        MainViewModel viewModel = activity.getViewModel();
        // The guide row shows the start in local time as HH:mm, then two spaces and the title,
        // unlike the UTC used in the URL.
        String derby = new SimpleDateFormat("HH:mm").format(new Date(start)) + "  Derby";
        assertTrue(activity.getRootView().clickText(derby));
        AppLauncher.runFor(200);
        MediaItem playing = viewModel.getPlayback().getValue().trigger.item;
        // {Y}-{m}-{d}/{H}{M} become start's UTC date and time, {utc} its seconds, {durmin} 60 for
        // the one-hour show, and ${end} is replaced whole by stop in seconds.
        assertEquals("http://127.0.0.1:9/archive/sport1/" + utc("yyyy-MM-dd/HHmm", start) + ".ts?utc=" + start / 1000 + "&min=60&end=" + stop / 1000,
                playing.url);
        assertEquals("Derby \u00b7 Sport One", playing.name);

        viewModel.dismissDialog();
        // With pl.1.catchup off for playlist 1, the same click shows a message instead of playing.
        container.prefs().prefs.edit().putBoolean("pl.1.catchup", false).commit();
        AppLauncher.runFor(100);
        assertTrue(activity.getRootView().clickText(derby));
        AppLauncher.runFor(200);
        assertTrue(AppLauncher.texts(activity).contains("Sport One has no catch-up, so past shows can't play."));
    }
}
