/*
 * The parental PIN's rules as the PIN pad drives them (SharedHelpers.handlePinDigit): choosing a
 * PIN asks for it twice, a wrong PIN is refused with the tries left, and the fifth wrong try locks
 * the PIN out, so that even the right PIN is ignored until the lockout ends.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PinRulesTest {
    private final AppContainer app = DataTesting.container();
    private final MainViewModel viewModel = new MainViewModel(app, GlobalScope.INSTANCE);
    private final AtomicInteger passed = new AtomicInteger();
    private final MutableState<Object> entered = MutableStateShortcuts.s("");
    private final MutableState<Object> lockedUntil = MutableStateShortcuts.s(0L);
    private final MutableState<Object> firstPin = MutableStateShortcuts.s(null);
    private final MutableState<Object> prompt = MutableStateShortcuts.s("");

    private void type(Dialog request, String digits) {
        for (char digit : digits.toCharArray()) {
            SharedHelpers.handlePinDigit(digit, viewModel, entered, lockedUntil, firstPin, prompt, request, app.prefs());
        }
    }

    private Dialog request(boolean isSetup) {
        return new Dialog(() -> {
            passed.incrementAndGet();
            return Unit.INSTANCE;
        }, "Enter the PIN", isSetup);
    }

    @Test
    public void aChosenPinIsAskedTwiceThenWrongTriesAreRefusedAndLockItOut() {
        Dialog setup = request(true);
        type(setup, "1234");
        assertEquals("Enter it again", prompt.getValue());
        type(setup, "1243");
        assertEquals("They didn't match. Choose a PIN", prompt.getValue());
        assertFalse(app.prefs().hasPin());
        type(setup, "12341234");
        assertTrue(app.prefs().hasPin());
        assertEquals(1, passed.get());

        Dialog check = request(false);
        type(check, "0000");
        assertEquals("Wrong PIN. 4 tries left", prompt.getValue());
        type(check, "000000000000");
        assertEquals("Wrong PIN. One more wrong try locks it for a while", prompt.getValue());
        long before = System.currentTimeMillis();
        type(check, "0000");
        long until = (Long) lockedUntil.getValue();
        assertTrue(until >= before + 30000 && until <= System.currentTimeMillis() + 30000);
        assertEquals(until, app.prefs().prefs.getLong("pinLockedUntil", 0));
        type(check, "1234");
        assertEquals(1, passed.get());

        // Once the lockout has passed, the right PIN is taken and the failures start again.
        app.prefs().prefs.edit().putLong("pinLockedUntil", 0).apply();
        lockedUntil.setValue(0L);
        type(check, "1234");
        assertEquals(2, passed.get());
        assertEquals(0, app.prefs().prefs.getInt("pinFailures", 0));
    }
}
