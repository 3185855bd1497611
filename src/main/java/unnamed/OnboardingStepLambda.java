/*
 * Restart block of OnboardingScreens.OnboardingStep (kind 24): runs it again with the same view
 * model and state object and the forced bit set.
 */
package unnamed;

public final class OnboardingStepLambda implements SuspendFunction2 {
    public final byte kind;
    public final int changedFlags;
    public final MainViewModel viewModel;
    public final OnboardingState state;

    public OnboardingStepLambda(byte kind, int changedFlags, MainViewModel viewModel, OnboardingState state) {
        this.kind = kind;
        this.changedFlags = changedFlags;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        OnboardingScreens.OnboardingStep(viewModel, state, (Composer) composer, changedFlags | 1);
        return kotlin.Unit.INSTANCE;
    }
}
