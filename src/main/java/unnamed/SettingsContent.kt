/*
 * The content blocks SharedHelpers hands to its dialogs, lists and sections, keeping what each is
 * built from. qa fills the playlists list (kind 20), i3 the advertisers list (kind 6), xj2 the score
 * alerts list (HomeScreenBuilder kind 5); ak2 draws the device section (a: SettingsSections' alerts
 * and playback cards), the profiles (c) and sports (d) sections (SettingsPanelLambda's); y61.c the
 * about section's version lines. h71 is SettingsPanelLambda (kinds 2 group, 3 profiles, 4 forgot
 * PIN, 5 text prompt; the carousel item and toggle requests SharedHelpers hands kinds 2 and 5 are
 * not yet the GroupSummary and TextPrompt those read). Whose bodies are in first-commit files not yet in the build (or not in the
 * first commit at all) show nothing until they are joined: b90 a playlist card's panel, m80 a user
 * group's panel, o80 an item's options (ActionMenuContent kind 0 takes another request type).
 * i is the effects SharedHelpers keys on a value: kind 8 puts the request's prompt back once a PIN
 * lockout ends; kind 23 counts the guide's programmes, kind 24 lists the advertisers.
 */
package unnamed

import android.database.DatabaseUtils
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A content block that keeps its captured values and emits nothing. */
open class PendingContent(@JvmField vararg val captured: Any?) : wn0, OneArgumentFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit
    override fun a(argument: Any?): Any? = Unit
}

@Suppress("ClassName") class b90(source: Any?, focus: Any?, viewModel: Any?) : PendingContent(source, focus, viewModel)
/** SettingsPanelLambda under the name SharedHelpers gives it, built with the same four captures and kind. */
@Suppress("ClassName") typealias h71 = SettingsPanelLambda
@Suppress("ClassName") class m80(item: Any?, focus: Any?, viewModel: Any?, @JvmField val index: Long, repository: Any?) : PendingContent(item, focus, viewModel, repository)
@Suppress("ClassName") class o80(target: Any?, focus: Any?, viewModel: Any?, @JvmField val restricted: Boolean, request: Any?, scope: Any?, repository: Any?) :
    PendingContent(target, focus, viewModel, request, scope, repository)
/**
 * The PIN pad of the PIN dialog: the prompt, a dot for each digit typed, the digits 0 to 9, each
 * handed to handlePinDigit, Cancel, and Forgot PIN? when a set PIN is asked for; while a lockout
 * lasts it says so instead of the dots.
 */
@Suppress("ClassName")
class e90(@JvmField val request: Dialog, @JvmField val settings: PrismPreferences, @JvmField val viewModel: MainViewModel,
    @JvmField val prompt: nn1<Any?>, @JvmField val entered: nn1<Any?>, @JvmField val lockedUntil: nn1<Any?>, @JvmField val firstPin: nn1<Any?>,
    @JvmField val focus: FocusHandle) : wn0 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        TextComposables.Text(prompt.value as String, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, Typography.TITLE, c, 0, 0, 0xFFFE)
        val typed = (entered.value as String).length
        val status = if ((lockedUntil.value as Number).toLong() > System.currentTimeMillis()) "Too many wrong tries. Wait a moment"
        else "\u25CF".repeat(typed) + "\u25CB".repeat(4 - typed)
        TextComposables.Text(status, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BodyStyle, c, 0, 0, 0xFFFE)
        for (row in listOf("123", "456", "789", "0")) {
            c.startReplaceGroup(PAD_KEY + row[0].code)
            Nodes.startLayout(c, Rows.row(Arrangement(8f, null), Alignments.Top, c, 0), EmptyModifier.INSTANCE)
            for (digit in row) {
                val modifier = if (digit == '1') FocusModifiers.withFocus(SizeModifiers.withWidth(EmptyModifier.INSTANCE, 72f), focus)
                else SizeModifiers.withWidth(EmptyModifier.INSTANCE, 72f)
                UiComponents.selectableCard(digit.toString(), ClickAction {
                    handlePinDigit(digit, viewModel, entered, lockedUntil, firstPin, prompt, request, settings); Unit
                }, modifier, null, false, false, c, 0, 48)
            }
            c.endGroup(true)
            c.endGroup(false)
        }
        UiComponents.selectableCard("Cancel", ViewModelAction(viewModel, 5.toByte()), EmptyModifier.INSTANCE, null, false, false, c, 0, 56)
        c.startReplaceGroup(PAD_KEY + 1)
        if (!request.isSetup && settings.hasPin()) {
            UiComponents.selectableCard("Forgot PIN?", ClickAction { viewModel.pendingDialogs.add(ForgotPin); Unit }, EmptyModifier.INSTANCE, null, false,
                false, c, 0, 56)
        }
        c.endGroup(false)
        return Unit
    }

    private companion object {
        const val PAD_KEY = 0x9a0
    }
}
/**
 * The playlists list (kind 20): a list item for each playlist the app holds, keyed by its id, with
 * its row as showPlaylistOptions draws it, read again whenever the playlists change. Options opens
 * the playlist's settings page (PlaylistSettingsRequest), Refresh imports it again as the page's
 * "Refresh now" does, and Remove removes it with its groups and items. While the refresh state names a playlist, its Refresh is off.
 */
@Suppress("ClassName")
class qa(@JvmField val viewModel: MainViewModel, @JvmField val state: RefreshState, @JvmField val scope: CoroutineScope, @JvmField val kind: Byte) : OneArgumentFunction {
    override fun a(argument: Any?): Any? {
        for (playlist in viewModel.playlists().filterIsInstance<Playlist>()) {
            (argument as ListItems).item(playlist.id, ComposableLambda(ROW_KEY, true, ItemContent { composer -> row(playlist, composer) }))
        }
        return Unit
    }

    private fun row(playlist: Playlist, composer: Composer) {
        val refreshing = state is RefreshRunning && state.playlistName == playlist.name
        showPlaylistOptions(playlist, refreshing, PlaylistRowAction(viewModel, playlist, 0), PlaylistRowAction(viewModel, playlist, 1),
            PlaylistRowAction(viewModel, playlist, 2), composer as ComposerImpl, 0)
    }

    private companion object {
        const val ROW_KEY = 0x9a2
    }
}

/**
 * A playlist row's buttons: kind 0 Options opens the playlist's settings page, 1 Refresh imports it
 * again (RefreshLambda kind 14, which says so when an import already runs), 2 Remove removes it as
 * the page's Remove does once pressed twice (PlaylistLambda kind 1, here already armed).
 */
class PlaylistRowAction(@JvmField val viewModel: MainViewModel, @JvmField val playlist: Playlist, @JvmField val kind: Int) : NoArgumentCallback {
    override fun b(): Any? {
        val app = viewModel.app
        when (kind) {
            0 -> viewModel.pendingDialogs.add(PlaylistSettingsRequest(playlist))
            1 -> RefreshLambda(app, playlist, viewModel, 14.toByte()).invoke()
            else -> PlaylistLambda(viewModel, app, mutableStateOf<Any?>(true), app.database(), playlist.id).invoke()
        }
        return Unit
    }
}

/**
 * Kind 6, the advertisers list (first the view model, then the settings, the hidden advertisers
 * (selection), the advertisers (items) and the database): a heading, then a switch for each
 * advertiser, on while its ads may show; switching one off adds it to the hidden advertisers and
 * saves them, as the ads section's "Show hidden advertisers again" clears them. Kind 9, the text
 * field's modifier block (SettingsPanelLambda's default branch), is not joined yet and does nothing.
 */
@Suppress("ClassName")
class i3(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?, @JvmField val fifth: Any?,
    @JvmField val kind: Byte) : OneArgumentFunction {
    private val settings get() = second as PrismPreferences
    @Suppress("UNCHECKED_CAST") private val selection get() = third as nn1<Any?>
    @Suppress("UNCHECKED_CAST") private val items get() = fourth as nn1<Any?>

    override fun a(argument: Any?): Any? {
        if (kind.toInt() != 6) return Unit
        val list = argument as ListItems
        list.item("advertisers", ComposableLambda(HEADER_KEY, true, ItemContent { composer ->
            TextComposableShortcut.b("Advertisers", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TvTypography.c, composer, 6, 0, 65534)
            TextComposableShortcut.b("The ads Prism shows come from these advertisers. Switch one off and its ads no longer show on this TV.", null, 0L, 0L, 0L,
                null, 0L, 0, false, 0, 0, null, TvTypography.g, composer, 6, 0, 65534)
        }))
        for (ad in (items.value as List<*>).filterIsInstance<Ad>()) {
            list.item(ad.advertiserId, ComposableLambda(ROW_KEY, true, ItemContent { composer ->
                @Suppress("UNCHECKED_CAST") val hidden = selection.value as Set<String>
                md3.t(ad.brand, ad.reason, ad.advertiserId !in hidden, ClickAction { toggle(ad.advertiserId); Unit }, null, composer, 0)
            }))
        }
        return Unit
    }

    private fun toggle(advertiserId: String) {
        @Suppress("UNCHECKED_CAST") val hidden = selection.value as Set<String>
        val next = if (advertiserId in hidden) hidden - advertiserId else hidden + advertiserId
        selection.value = next
        settings.setHiddenAdvertisers(next)
    }

    private companion object {
        const val HEADER_KEY = 0x9a3
        const val ROW_KEY = 0x9a4
    }
}

/**
 * The score alerts list showAccountCategories shows: HomeScreenBuilder kind 5 (the alert rows over
 * the scores' alert settings, Formula 1, the teams followed, the Sports tab's leagues), handed the
 * followed teams it reads.
 */
@Suppress("ClassName")
class xj2(@JvmField val settings: PrismPreferences, @JvmField val accounts: StateHolder, @JvmField val option: nn1<Any?>,
    @JvmField val viewModel: MainViewModel, @JvmField val selection: nn1<Any?>) : Invokable {
    private val list = viewModel.app.scores().let { scores ->
        HomeScreenBuilder(scores.alertSettings, MutableIntHolder(0), scores, viewModel, StateView(accounts), 5.toByte())
    }

    override fun invoke(value: Any?): Any? = list.invoke(value)

    /** The followed teams' state as the runtime's state type HomeScreenBuilder reads. */
    private class StateView(private val source: StateHolder) : androidx.compose.runtime.MutableState<Any?> {
        override var value: Any?
            get() = source.getValue()
            set(value) { (source as MutableState).setValue(value) }
        override fun component1(): Any? = value
        override fun component2(): (Any?) -> Unit = { value = it }
    }
}

/** A list item's content drawn with the item's composer. */
private class ItemContent(private val content: (Composer) -> Unit) : ContentBlock {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        content(composer as Composer)
        return Unit
    }
}

@Suppress("ClassName")
object ak2 {
    /** The device section: its title, then SettingsSections' alerts and captions card and its playback card. */
    @JvmStatic fun a(viewModel: MainViewModel, composer: Composer, changed: Int) {
        TextComposableShortcut.b(SettingsSection.DEVICE.title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TvTypography.c, composer, 6, 0, 65534)
        SettingsSections.alertSection(viewModel, composer as ComposerImpl, 6)
        SettingsSections.playbackSection(viewModel, composer, 6)
    }

    /** The profiles section: "Who's watching?" (SettingsPanelLambda kind 3). */
    @JvmStatic fun c(viewModel: MainViewModel, composer: Composer, changed: Int) =
        section(composer, SettingsPanelLambda(viewModel, RootScreen.PROFILE_COLORS, rememberedFocus(composer), viewModel.app.database(), 3.toByte()))

    /** The sports section (SettingsPanelLambda kind 6): goal alerts and the followed teams. */
    @JvmStatic fun d(viewModel: MainViewModel, composer: Composer, changed: Int) {
        val prefs = viewModel.app.prefs()
        val stored = composer.rememberedValue()
        val alerts = if (stored === EmptyMarkers.EMPTY) MutableStateShortcuts.s(prefs.isGoalAlertsEnabled()).also { composer.updateRememberedValue(it) } else stored
        section(composer, SettingsPanelLambda(prefs, MutableStateShortcuts.s(viewModel.app.getProfileState().teams.value), alerts as nn1<*>, viewModel))
    }

    private fun rememberedFocus(composer: Composer): FocusHandle {
        val stored = composer.rememberedValue()
        return if (stored === EmptyMarkers.EMPTY) wi0.g(composer) else stored as FocusHandle
    }

    private fun section(composer: Composer, content: ContentLambda) {
        composer.startReplaceGroup(SECTION_KEY)
        Nodes.startLayout(composer, Layouts.columnPolicy(Arrangement(10f, null), Alignments.Start, composer, 0), EmptyModifier.INSTANCE)
        content.g(ColumnScopeImpl, composer, 6)
        composer.endGroup(true)
        composer.endGroup(false)
    }

    private const val SECTION_KEY = 0x5ec1
}

@Suppress("ClassName")
object y61 {
    /** Whether a pointer change went up (changedToUpIgnoreConsumed), the same short class's pointer helper. */
    @JvmStatic fun k(change: e42): Boolean = !change.pressed && change.previousPressed

    /**
     * The about section's version lines: Prism's version and build, with the check for updates
     * (MultiTask kind 20: the update panel, then the check), and the TV's Android version.
     */
    @JvmStatic fun c(viewModel: MainViewModel, composer: Composer, changed: Int) {
        val updates = viewModel.app.updates()
        i11.p("Version", "${updates.versionName} (build ${updates.versionCode})", null, composer, 6)
        UiComponents.selectableCard("Check for Updates", MultiTask(viewModel, viewModel.scope, updates, 20.toByte()), null, null, false, true, composer, 0, 12)
        i11.p("Android", "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})", null, composer, 6)
    }
}

@Suppress("ClassName")
class i(@JvmField vararg val captured: Any?) : TwoArgumentFunction {
    override fun i(scope: Any?, continuation: Any?): Any? {
        val kind = (captured.last() as Byte).toInt()
        if (kind == 8) {
            val request = captured[0] as Dialog
            @Suppress("UNCHECKED_CAST") val lockedUntil = captured[1] as nn1<Any?>
            @Suppress("UNCHECKED_CAST") val prompt = captured[2] as nn1<Any?>
            val wait = (lockedUntil.value as Number).toLong() - System.currentTimeMillis()
            if (wait > 0) (scope as CoroutineScope).launch {
                delay(wait)
                prompt.value = request.message
            }
        }
        if (kind == 23) {
            // The guide's programmes, counted on the database's thread.
            val database = (captured[0] as MainViewModel).app.database()
            @Suppress("UNCHECKED_CAST") val count = captured[1] as nn1<Any?>
            (scope as CoroutineScope).launch {
                count.value = database.runInDb { DatabaseUtils.longForQuery(database.openDatabase(), "SELECT COUNT(*) FROM programme", null) }
            }
        }
        if (kind == 24) {
            // The advertisers of the ads Prism can show: with no ad network here, the house ad's
            // alone (README, Ads).
            @Suppress("UNCHECKED_CAST") val items = captured[1] as nn1<Any?>
            items.value = listOf(Ad.HOUSE_AD)
        }
        return Unit
    }
}
