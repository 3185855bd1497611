/*
 * The app's root composable: on first run the onboarding flow at the step its state holds, then
 * the screen MainViewModel.currentScreen names with the newest pending dialog over it, and from
 * then on the score refresh runs and its alerts for followed teams show over the screen. The
 * widgets get the display settings from the view model's accessibility state.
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
            val scores = viewModel.app.scores()
            Effects.launchedBody(composer, scores) { scores.start(viewModel.app.scope) }
            ScoreAlerts(scores, composer)
            composer.endGroup(false)
        }
        composer.endProviders()
    }

    /** The alerts showing now, each as a card: its title over its text, or one line when the pill style is set. */
    @JvmStatic fun ScoreAlerts(scores: ScoreboardRepository, composer: Composer) {
        @Suppress("UNCHECKED_CAST")
        val alerts = p6.n(scores.alerts, composer).getValue() as List<ScoreAlert>
        val pill = scores.preferences.prefs.getBoolean("alert.pill", false)
        composer.startReplaceGroup(ALERTS_KEY)
        Nodes.startLayout(composer, Layouts.columnPolicy(Arrangement(8f, null), Alignments.Start, composer, 0),
            SizeModifiers.FILL.then(PaddingElement(24f, 24f, 24f, 24f)))
        for (alert in alerts) {
            composer.startReplaceGroup(ALERT_KEY)
            Nodes.startLayout(composer, Layouts.columnPolicy(Arrangement(2f, null), Alignments.Start, composer, 0),
                EmptyModifier.INSTANCE.then(BackgroundElement(ALERT_COLOR, null, Shapes.DEFAULT)).then(PaddingElement(16f, 10f, 16f, 10f)))
            if (pill) {
                TextComposables.Text(alert.title + "  \u00b7  " + alert.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BodyStyle, composer, 0, 0, 0xFFFE)
            } else {
                TextComposables.Text(alert.title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.TitleStyle, composer, 0, 0, 0xFFFE)
                TextComposables.Text(alert.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BodyStyle, composer, 0, 0, 0xFFFE)
            }
            composer.endGroup(true)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        composer.endGroup(false)
    }

    private const val ALERTS_KEY = 0x2e1
    private const val ALERT_KEY = 0x2e2
    private const val ALERT_COLOR = 0xF0202631L shl 32
}
