/*
 * The onboarding buttons' actions on the view model's app. Kind 17 "Add Playlist" and kind 18
 * "Look Around First" on the welcome step: the first starts the phone remote and moves on to the team picker, the second
 * finishes onboarding. Kinds 19 "Skip" and 20 "Continue" on the
 * team picker move on to ads consent. Kinds 15 "Use my teams" and 16 "Keep ads general" record the
 * ads choice and finish onboarding.
 */
package unnamed;

import android.content.SharedPreferences;

public final class ClickHandler implements ClickAction {
    public final MainViewModel viewModel;
    public final byte kind;

    public ClickHandler(MainViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        SharedPreferences.Editor editor = viewModel.app.prefs().prefs.edit();
        switch (kind) {
            case 15:
            case 16:
                editor.putBoolean("personalisedAds", kind == 15);
                OnboardingState.moveTo(viewModel, OnboardingState.FINISHED, editor);
                break;
            case 17:
                // Its card offers sending the link from a phone, so the phone remote starts.
                RemoteServer.startFor(viewModel);
                OnboardingState.moveTo(viewModel, 1, editor);
                break;
            case 18:
                OnboardingState.moveTo(viewModel, OnboardingState.FINISHED, editor);
                break;
            default:
                OnboardingState.moveTo(viewModel, 2, editor);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
