/*
 * The channel browser's search field edited as a user would: typing narrows the list; select all
 * (Ctrl+A, TextFieldAction), cut (ClipboardActionHandler running PlayerModeCoroutine) and paste (a
 * drop of the clipboard's clip) go through the field's state, and StateLoader commits each edit to
 * the search, so the cut empties it and the paste gives the text back.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;

import com.nocturnal.prismtv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class TextFieldEditTest {
    @Test
    public void typeSelectAllCutAndPasteInTheSearchField() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        AppContainer container = DataTesting.container();
        DataTesting.filledDatabase();
        container.prefs().prefs.edit().putInt("onboarding.step", 3).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getViewModel().getCurrentScreen().setValue(Screen.BROWSER);
        AppLauncher.runFor(300);
        ComposeRootView view = activity.getRootView();
        assertTrue(AppLauncher.texts(activity).containsAll(List.of("Sport One", "Night TV")));

        assertTrue(view.clickText("Search channels"));
        assertTrue(view.typeText("Sport"));
        AppLauncher.runFor(100);
        List<String> texts = AppLauncher.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("> Sport", "Sport One", "Sport Two")));
        assertFalse(texts.contains("Night TV"));

        assertTrue(view.sendKey(KeyEvent.KEYCODE_A, KeyEvent.META_CTRL_ON));

        assertTrue(view.sendKey(KeyEvent.KEYCODE_CUT));
        AppLauncher.runFor(100);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Sport", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        texts = AppLauncher.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("> Search channels", "Night TV")));

        assertTrue(view.sendKey(KeyEvent.KEYCODE_PASTE));
        AppLauncher.runFor(100);
        texts = AppLauncher.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("> Sport", "Sport One")));
        assertFalse(texts.contains("Night TV"));
    }
}
