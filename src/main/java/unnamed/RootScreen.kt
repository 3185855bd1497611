/*
 * The app's root composable: on first run the onboarding flow at the step its state holds, then
 * the screen MainViewModel.currentScreen names with the newest pending dialog over it. The widgets
 * get the display settings from the view model's accessibility state, and the images the app's
 * image cache. A notice the view model holds shows under them.
 */
package unnamed

object RootScreen {
    @JvmStatic fun Root(viewModel: MainViewModel, composer: Composer) {
        val onboarding = OnboardingState.current(viewModel)
        val settings = UiSettings(viewModel.getAccessibility().motion, false)
        composer.startProviders(arrayOf(UiComponents.LocalUiSettings.provides(settings), UiComponents.LocalImageCache.provides(viewModel.app.images())))
        if (!onboarding.isFinished) {
            composer.startGroup(1)
            OnboardingScreens.OnboardingStep(viewModel, onboarding, composer, 0)
            composer.endGroup(false)
        } else {
            // The guide shows for Screen.GUIDE; the other screen and dialog files join here as their
            // issues bring them in, and until then the states are read so that a change recomposes
            // the root.
            composer.startGroup(2)
            if (viewModel.currentScreen.value == Screen.GUIDE) GuideScreen.show(viewModel, viewModel.guide.value!!, composer)
            viewModel.getLastDialog()
            composer.endGroup(false)
        }
        // A notice posted by background work, such as a guide reminder, shows below the screen.
        composer.startGroup(3)
        viewModel.message.value?.let { jz2.b(it, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, g43.g, composer, 0, 0, 65534) }
        composer.endGroup(false)
        composer.endProviders()
    }
}
