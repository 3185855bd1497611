/*
 * The app's root composable: on first run the onboarding flow at the step its state holds, then
 * the screen MainViewModel.currentScreen names with the newest pending dialog over it. The widgets
 * get the display settings from the view model's accessibility state.
 */
package unnamed

object RootScreen {
    @JvmStatic fun Root(viewModel: MainViewModel, composer: Composer) {
        val onboarding = OnboardingState.current(viewModel)
        val settings = UiSettings(viewModel.getAccessibility().motion, false)
        composer.startProviders(arrayOf(UiComponents.LocalUiSettings.provides(settings)))
        if (!onboarding.isFinished) {
            composer.startGroup(1)
            OnboardingScreens.OnboardingStep(viewModel, onboarding, composer, 0)
            composer.endGroup(false)
        } else {
            // The screen and dialog files join here as their issues bring them in; until then
            // the states are read so that a change recomposes the root.
            composer.startGroup(2)
            viewModel.currentScreen.value
            viewModel.getLastDialog()
            composer.endGroup(false)
        }
        composer.endProviders()
    }
}
