package unnamed;

import com.nocturnal.prismtv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

import android.os.Looper;

import java.time.Duration;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The app's classes are instrumented so that their clock is the one the looper moves.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed")
public class ReminderTest {
    private static String reminder(long start, String title, String channel) {
        return start + "|" + start + "|sport1|" + title + "|" + channel;
    }

    @Test
    public void reminderPostsItsNoticeOnceDue() {
        long now = ShadowSystem.currentTimeMillis();
        String match = reminder(now + 120_000, "Match", "Sport One");
        String later = reminder(now + 7_200_000, "News", "Sport Two");
        var prefs = DataTesting.container().prefs().prefs;
        prefs.edit().putStringSet("reminders", Set.of(match, later, reminder(now - 600_000, "Old", "Sport One"))).commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The programme that has started is dropped without a notice; the match is two minutes away.
        assertNull(activity.getViewModel().getMessage().getValue());
        assertEquals(Set.of(match, later), prefs.getStringSet("reminders", null));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(activity.getViewModel().getMessage().getValue());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("Match is starting on Sport One", activity.getViewModel().getMessage().getValue());
        assertEquals(Set.of(later), prefs.getStringSet("reminders", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppLauncher.texts(activity).contains("Match is starting on Sport One"));
    }
}
