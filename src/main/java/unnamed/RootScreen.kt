/*
 * The app's root composable: on first run the onboarding flow at the step its state holds, then
 * the screen MainViewModel.currentScreen names (ScreenHosts' hosts, or the playing item's surface
 * while one plays) with the newest pending dialog over it, and from
 * then on the score refresh runs and its alerts for followed teams show over the screen. The
 * widgets get the display settings from the view model's accessibility state, and the images the
 * app's image cache. A notice the view model holds shows under them.
 */
package unnamed

import android.content.Context
import android.util.TypedValue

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
            // While an item plays its surface takes the screen, then an opened series' page; otherwise the
            // screen currentScreen names: the guide, the settings screen (with the import running or failed),
            // or a ScreenHosts host.
            composer.startGroup(2)
            val playing = viewModel.playback.value
            val series = viewModel.pendingDialogs.lastOrNull { it is Trigger } as Trigger?
            if (playing != null) ScreenHosts.playback(playing, composer)
            else if (series?.item?.kind == ItemType.SERIES) ScreenHosts.series(viewModel, series, composer)
            else when (viewModel.currentScreen.value) {
                Screen.HOME -> ScreenHosts.home(viewModel, composer)
                Screen.BROWSER -> ScreenHosts.browser(viewModel, composer)
                Screen.SPORTS -> ScreenHosts.sports(viewModel, composer)
                Screen.SEARCH -> ScreenHosts.search(viewModel, composer)
                Screen.GUIDE -> GuideScreen.show(viewModel, viewModel.guide.value!!, composer)
                Screen.SETTINGS -> {
                    composer.startReplaceGroup(24)
                    val status = p6.n(viewModel.app.repository().status, composer).getValue()
                    val refresh = if (status is StatusUpdate) RefreshRunning(status.label, status.message, status.count) else if (status is String) RefreshFailed(status) else NO_REFRESH
                    showSettingsScreen(viewModel, refresh, composer as ComposerImpl, 0)
                    composer.endGroup(false)
                }
            }
            // A playlist's settings page covers the screen in the theme's background colour, keeps
            // focus as a dialog does, and stays under the panels it opens.
            composer.startGroup(20)
            (viewModel.pendingDialogs.lastOrNull { it is PlaylistSettingsRequest } as PlaylistSettingsRequest?)?.let { page ->
                composer.startMovableGroup(21, page)
                val background = TypedValue().also { (composer.consume(AndroidCompositionLocals.b) as Context).theme.resolveAttribute(android.R.attr.colorBackground, it, true) }
                Nodes.startLayout(composer, BoxLayouts.boxPolicy(Alignments.TopStart, false),
                    ModalElement.then(BackgroundElement(background.data.toLong() shl 32, null, null)))
                PlaylistSettings.PlaylistSettingsScreen(viewModel, page, composer, 0)
                composer.endGroup(true)
                composer.endGroup(false)
            }
            composer.endGroup(false)
            // The group editor stays composed under the name prompt its Other… opens, so what was
            // picked and chosen in it stays.
            val dialogs = viewModel.pendingDialogs
            val top = viewModel.getLastDialog()
            val editor = (if (top is TextPrompt) dialogs.getOrNull(dialogs.size - 2) else top) as? GroupRecord
            composer.startGroup(22)
            if (editor != null) {
                composer.startMovableGroup(23, editor)
                GroupEditorScreens.GroupEditor(viewModel, editor, composer, 0)
                composer.endGroup(false)
            }
            composer.endGroup(false)
            when (val dialog = top) {
                is GroupInfo -> {
                    composer.startGroup(3)
                    val focus = rememberFocus(composer, dialog)
                    md3.k(480f, ActionMenuContent(dialog.item, focus, viewModel, false, dialog, viewModel.scope, viewModel.app.database()), composer, 54)
                    composer.endGroup(false)
                }
                is Dialog -> {
                    composer.startGroup(4)
                    showPinDialog(viewModel, dialog, composer as ComposerImpl, 0)
                    composer.endGroup(false)
                }
                is FileState -> {
                    composer.startMovableGroup(6, dialog)
                    val focus = rememberFocus(composer, dialog)
                    val stored = composer.rememberedValue()
                    val groups = if (stored === EmptyMarkers.EMPTY) SnapshotMutableState(viewModel.app.database().groups()).also { composer.updateRememberedValue(it) }
                    else stored as StateHolder
                    md3.k(480f, DialogContentLambda(dialog, focus, viewModel, groups, viewModel.app.database()), composer, 54)
                    composer.endGroup(false)
                }
                is ProfilePicker -> {
                    composer.startGroup(9)
                    val focus = rememberFocus(composer, dialog)
                    md3.k(520f, SettingsPanelLambda(viewModel, PROFILE_COLORS, focus, viewModel.app.database(), 3.toByte()), composer, 54)
                    composer.endGroup(false)
                }
                is TextPrompt -> {
                    composer.startMovableGroup(8, dialog)
                    val focus = rememberFocus(composer, dialog)
                    val stored = composer.rememberedValue()
                    val text = if (stored === EmptyMarkers.EMPTY) MutableStateShortcuts.s(dialog.initial).also { composer.updateRememberedValue(it) } else stored
                    md3.k(480f, SettingsPanelLambda(dialog, focus, viewModel, text, 5.toByte()), composer, 54)
                    composer.endGroup(false)
                }
                is RemotePanel -> {
                    composer.startGroup(7)
                    val stored = composer.rememberedValue()
                    val focus = if (stored === EmptyMarkers.EMPTY) wi0.g(composer) else stored as FocusHandle
                    md3.k(720f, ActionMenuContent(false, dialog.server.phones, focus, viewModel, dialog.server, null, dialog.server.network), composer, 54)
                    composer.endGroup(false)
                }
                is ForgotPin -> {
                    composer.startGroup(10)
                    val focus = rememberFocus(composer, dialog)
                    val stored = composer.rememberedValue()
                    val confirm = if (stored === EmptyMarkers.EMPTY) MutableStateShortcuts.s(false).also { composer.updateRememberedValue(it) } else stored
                    md3.k(520f, SettingsPanelLambda(focus, viewModel, viewModel.app.context, confirm, 4.toByte()), composer, 54)
                    composer.endGroup(false)
                }
                is RemoveAds -> {
                    composer.startGroup(5)
                    showBillingSection(viewModel, composer as ComposerImpl, 0)
                    composer.endGroup(false)
                }
                is RestoreBackup -> {
                    composer.startGroup(18)
                    SettingsSections.backupSection(viewModel, composer as ComposerImpl, 0)
                    composer.endGroup(false)
                }
                is OpenItemEvent -> {
                    composer.startMovableGroup(11, dialog)
                    val focus = rememberFocus(composer, dialog)
                    md3.k(480f, ActionMenuContent(dialog.item, focus, viewModel, false, GroupInfo(dialog.item, false, null, null), viewModel.scope, viewModel.app.database()), composer, 54)
                    composer.endGroup(false)
                }
                is FollowTeams -> {
                    composer.startGroup(12)
                    ScreenHosts.followTeams(viewModel, dialog, rememberFocus(composer, dialog), composer)
                    composer.endGroup(false)
                }
                is ListPanelArgs -> {
                    composer.startGroup(16)
                    GroupEditorScreens.ListPanel(viewModel, dialog, composer, 0)
                    composer.endGroup(false)
                }
                is CheckingDialog -> {
                    composer.startGroup(17)
                    val focus = rememberFocus(composer, dialog)
                    val updates = viewModel.app.updates()
                    val state = Paddings.rememberState(updates.stateFlow, composer)
                    md3.k(520f, SetupStepContent(updates, focus, viewModel, state, viewModel.scope, viewModel.app.context), composer, 54)
                    composer.endGroup(false)
                }
                is SourcePanelArgs -> {
                    composer.startMovableGroup(13, dialog)
                    PlaylistSettings.SourceSettingsPanel(viewModel, dialog, composer, 0)
                    composer.endGroup(false)
                }
                is Multiview -> {
                    composer.startMovableGroup(24, dialog)
                    multiview(dialog, viewModel, composer)
                    composer.endGroup(false)
                }
                else -> {}
            }
            val scores = viewModel.app.scores()
            Effects.launchedBody(composer, scores) { scores.start(viewModel.app.scope) }
            ScoreAlerts(scores, composer)
            composer.endGroup(false)
        }
        // A notice posted by background work, such as a guide reminder, shows at the bottom of the screen.
        composer.startGroup(3)
        Nodes.startLayout(composer, BoxLayouts.boxPolicy(Alignment(-1f, 1f), false), SizeModifiers.FILL.then(PaddingElement(24f, 24f, 24f, 24f)))
        viewModel.message.value?.let { TextComposableShortcut.b(it, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TvTypography.g, composer, 0, 0, 65534) }
        composer.endGroup(true)
        composer.endGroup(false)
        composer.endProviders()
    }

    /** The refresh state the settings screen gets while no playlist refresh runs. */
    private val NO_REFRESH = RefreshState()

    /** The profiles' avatar colours, by a profile's colour index. */
    @JvmField val PROFILE_COLORS = listOf(0xFF5B8DEFL, 0xFFE5484DL, 0xFF30A46CL, 0xFFF5A524L, 0xFF8E4EC6L, 0xFF12A594L)

    /** The alerts showing now, each as a card: its title over its text, or one line when the pill style is set. */
    @JvmStatic fun ScoreAlerts(scores: ScoreboardRepository, composer: Composer) {
        @Suppress("UNCHECKED_CAST")
        val alerts = p6.n(scores.alerts, composer).getValue() as List<ScoreAlert>
        val pill = scores.alertSettings.isPillAlertEnabled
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

    /** Watch Multiview: the picked channels' playback surfaces side by side over the screen, each playing through its own PlaybackScreen. */
    private fun multiview(dialog: Multiview, viewModel: MainViewModel, composer: Composer) {
        val stored = composer.rememberedValue()
        val players = if (stored === EmptyMarkers.EMPTY) MultiviewPlayers(viewModel, dialog.items).also { composer.updateRememberedValue(it) } else stored as MultiviewPlayers
        Nodes.startLayout(composer, Rows.row(Arrangement(8f, null), Alignments.CenterVertically, composer, 0),
            SizeModifiers.FILL.then(ModalElement).then(BackgroundElement(0xFF000000L shl 32, null, null)))
        for (screen in players.screens) {
            composer.startMovableGroup(25, screen)
            Nodes.startLayout(composer, BoxLayouts.boxPolicy(Alignments.TopStart, false), ElementConfig(1f, true))
            ScreenHosts.playback(screen, composer)
            composer.endGroup(true)
            composer.endGroup(false)
        }
        composer.endGroup(true)
    }

    /** The focus handle a dialog's first card takes, moved to it when the dialog opens. */
    private fun rememberFocus(composer: Composer, dialog: Overlay): FocusHandle {
        val stored = composer.rememberedValue()
        val focus = if (stored === EmptyMarkers.EMPTY) wi0.g(composer) else stored as FocusHandle
        i11.q(i90(focus, null, 3.toByte()), composer, dialog)
        return focus
    }
}
