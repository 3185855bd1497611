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
            // The screen files join here as their issues bring them in; until then the state is
            // read so that a change recomposes the root.
            composer.startGroup(2)
            viewModel.currentScreen.value
            when (val dialog = viewModel.getLastDialog()) {
                is GroupInfo -> {
                    composer.startGroup(3)
                    val focus = rememberFocus(composer, dialog)
                    md3.k(480f, ActionMenuContent(dialog.item, focus, viewModel, false, dialog, viewModel.scope, viewModel.app.database()), composer, 54)
                    composer.endGroup(false)
                }
                is Dialog -> {
                    composer.startGroup(4)
                    showPinDialog(viewModel, dialog, composer as to0, 0)
                    composer.endGroup(false)
                }
                is FileState -> {
                    composer.startMovableGroup(6, dialog)
                    val focus = rememberFocus(composer, dialog)
                    val stored = composer.rememberedValue()
                    val groups = if (stored === sx.a) SnapshotMutableState(viewModel.app.database().groups()).also { composer.updateRememberedValue(it) }
                    else stored as StateHolder
                    md3.k(480f, DialogContentLambda(dialog, focus, viewModel, groups, viewModel.app.database()), composer, 54)
                    composer.endGroup(false)
                }
                is ProfilePicker -> {
                    composer.startGroup(7)
                    val focus = rememberFocus(composer, dialog)
                    md3.k(520f, SettingsPanelLambda(viewModel, PROFILE_COLORS, focus, viewModel.app.database(), 3.toByte()), composer, 54)
                    composer.endGroup(false)
                }
                is TextPrompt -> {
                    composer.startMovableGroup(8, dialog)
                    val focus = rememberFocus(composer, dialog)
                    val stored = composer.rememberedValue()
                    val text = if (stored === sx.a) u51.s(dialog.initial).also { composer.updateRememberedValue(it) } else stored
                    md3.k(480f, SettingsPanelLambda(dialog, focus, viewModel, text, 5.toByte()), composer, 54)
                    composer.endGroup(false)
                }
                is RemoveAds -> {
                    composer.startGroup(5)
                    showBillingSection(viewModel, composer as to0, 0)
                    composer.endGroup(false)
                }
                else -> {}
            }
            composer.endGroup(false)
        }
        composer.endProviders()
    }

    /** The profiles' avatar colours, by a profile's colour index. */
    private val PROFILE_COLORS = listOf(0xFF5B8DEFL, 0xFFE5484DL, 0xFF30A46CL, 0xFFF5A524L, 0xFF8E4EC6L, 0xFF12A594L)

    /** The focus handle a dialog's first card takes, moved to it when the dialog opens. */
    private fun rememberFocus(composer: Composer, dialog: Overlay): FocusHandle {
        val stored = composer.rememberedValue()
        val focus = if (stored === sx.a) wi0.g(composer) else stored as FocusHandle
        i11.q(i90(focus, null, 3.toByte()), composer, dialog)
        return focus
    }
}
