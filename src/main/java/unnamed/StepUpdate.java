/*
 * Restart block of the onboarding steps: kind 8 runs TeamPickerStep again, 9 AdsConsentStep and
 * 10 WelcomeStep, with the same view model and the forced bit set.
 */
package unnamed;

public final class StepUpdate implements SuspendFunction2 {
    public final MainViewModel viewModel;
    public final int changedFlags;
    public final byte kind;

    public StepUpdate(MainViewModel viewModel, int changedFlags, byte kind) {
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 8) {
            OnboardingScreens.TeamPickerStep(viewModel, (Composer) composer, changedFlags | 1);
        } else if (kind == 9) {
            OnboardingScreens.AdsConsentStep(viewModel, (Composer) composer, changedFlags | 1);
        } else {
            OnboardingScreens.WelcomeStep(viewModel, (Composer) composer, changedFlags | 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
