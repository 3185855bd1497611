/*
 * Where first-run onboarding stands: step 0 welcome, 1 team picker, 2 ads consent, 3 finished.
 * The step is kept in the app's preferences, and the current state of each app container is held
 * in snapshot state, so the root screen recomposes when a handler moves it on.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.WeakHashMap;

public final class OnboardingState {
    public static final int FINISHED = 3;
    private static final String STEP_KEY = "onboarding.step";
    private static final Map<AppContainer, MutableState> STATES = new WeakHashMap<>();

    public final int step;

    public OnboardingState(int step) {
        this.step = step;
    }

    public boolean isFinished() {
        return step >= FINISHED;
    }

    /** The state for the view model's app, read from preferences the first time. */
    public static synchronized MutableState of(MainViewModel viewModel) {
        MutableState state = STATES.get(viewModel.app);
        if (state == null) {
            state = MutableStateFactory.mutableStateOf(new OnboardingState(viewModel.app.prefs().prefs.getInt(STEP_KEY, 0)));
            STATES.put(viewModel.app, state);
        }
        return state;
    }

    public static OnboardingState current(MainViewModel viewModel) {
        return (OnboardingState) of(viewModel).getValue();
    }

    /** Moves onboarding to a step and saves it, with any other preference changes in the editor. */
    public static void moveTo(MainViewModel viewModel, int step, SharedPreferences.Editor editor) {
        editor.putInt(STEP_KEY, step).apply();
        of(viewModel).setValue(new OnboardingState(step));
    }
}
