/*
 * Starts the app as a device would, under Robolectric: the real PrismApp and MainActivity, kept
 * running while commands come from standard input, one a line, until end of input or quit:
 *   wait MS    runs the main looper and background work for MS milliseconds
 *   dump       prints the texts the screen shows, top to bottom, "> " before those of the
 *              focused element
 *   key NAME   sends a key: DPAD_UP, DPAD_DOWN, DPAD_LEFT, DPAD_RIGHT, DPAD_CENTER, ENTER, BACK,
 *              CUT, COPY, PASTE, or any key name after CTRL_ to send it with Ctrl held (CTRL_A),
 *              or after LONG_ to hold it until it long-presses (LONG_DPAD_CENTER)
 *   click TEXT clicks the element showing TEXT, as a touch would
 *   type TEXT  types TEXT into the focused text field
 *   shot FILE  saves the screen as a PNG
 *   home       prints the TV home screen's rows the app wrote: its preview channel with the
 *              programmes, and Watch Next (TvProgrammeProvider stands in the TV's provider and
 *              tv_input service)
 *   restart    closes MainActivity and starts it again, the app's data kept, as reopening the app
 *              on the TV does (the app writes its home rows when MainActivity starts)
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nocturnal.prismtv.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public final class AppLauncher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Session.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs the main looper, and gives background threads time, for the given milliseconds. */
    static void runFor(long millis) throws InterruptedException {
        for (long spent = 0; spent < millis; spent += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the window shows, top to bottom. */
    static List<String> texts(Activity activity) {
        List<String> lines = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lines);
        return lines;
    }

    private static void collect(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            lines.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ComposeRootView) {
            for (ComposeRootView.ScreenText text : ((ComposeRootView) view).screenTexts()) {
                lines.add((text.focused ? "> " : "") + text.text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                collect(group.getChildAt(index), lines);
            }
        }
    }

    /** The renderer view in the window, or null. */
    static ComposeRootView rootView(View view) {
        if (view instanceof ComposeRootView) {
            return (ComposeRootView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                ComposeRootView found = rootView(group.getChildAt(index));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs a key, click or type command on the renderer view; returns what to print. */
    static String input(Activity activity, String command, String argument) {
        ComposeRootView view = rootView(activity.getWindow().getDecorView());
        if (view == null) {
            return "no screen";
        }
        boolean done;
        if (command.equals("key")) {
            boolean control = argument.startsWith("CTRL_");
            boolean held = argument.startsWith("LONG_");
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + (control || held ? argument.substring(5) : argument));
            if (code == KeyEvent.KEYCODE_UNKNOWN) {
                return "unknown key: " + argument;
            }
            done = held ? view.holdKey(code) : view.sendKey(code, control ? KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON : 0) || code == KeyEvent.KEYCODE_BACK && activity.isFinishing();
        } else if (command.equals("click")) {
            done = view.clickText(argument);
        } else {
            done = view.typeText(argument);
        }
        return done ? "ok" : command + " not handled: " + argument;
    }

    static void shot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w960dp-h540dp-land-television")
    public static final class Session {
        @Test
        public void run() throws Exception {
            TvProgrammeProvider television = TvProgrammeProvider.install();
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = input.readLine()) != null; ) {
                String[] words = line.trim().split("\\s+", 2);
                String argument = words.length > 1 ? words[1] : "";
                switch (words[0]) {
                    case "wait": runFor(Long.parseLong(argument)); break;
                    case "dump": texts(activity).forEach(System.out::println); break;
                    case "shot": shot(activity, argument); System.out.println("saved " + argument); break;
                    case "home": television.home().forEach(System.out::println); break;
                    case "restart":
                        controller.pause().stop().destroy();
                        controller = Robolectric.buildActivity(MainActivity.class).setup();
                        activity = controller.get();
                        break;
                    case "key":
                    case "click":
                    case "type": System.out.println(input(activity, words[0], argument)); runFor(50); break;
                    case "quit": return;
                    case "": break;
                    default: System.out.println("unknown command: " + words[0]);
                }
                System.out.flush();
            }
        }
    }
}
