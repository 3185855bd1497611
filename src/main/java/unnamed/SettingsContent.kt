/*
 * The content blocks SharedHelpers hands to its dialogs, lists and sections, keeping what each is
 * built from. Their bodies are in first-commit files not yet in the build (or not in the first
 * commit at all), so, as RootScreen does for screens not joined yet, each shows nothing until its
 * file is joined: b90 a playlist card's panel, h71 (kinds 2 carousel item, 3 accent palette, 4
 * display, 5 toggle), m80 a guide carousel item, o80 a lock status; qa, i3 and xj2 fill the
 * playlists, advertisers and accounts lists; ak2 the device section (a; its profiles (c) and sports (d)
 * sections are SettingsPanelLambda's); y61.c the about section's version lines.
 * i is the effects SharedHelpers keys on a value: kind 8 puts the request's prompt back once a PIN
 * lockout ends; kinds 23 (guide count) and 24 (advertiser list) load from files not yet joined.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A content block that keeps its captured values and emits nothing. */
open class PendingContent(@JvmField vararg val captured: Any?) : wn0, mn0 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit
    override fun a(argument: Any?): Any? = Unit
}

@Suppress("ClassName") class b90(source: Any?, focus: Any?, viewModel: Any?) : PendingContent(source, focus, viewModel)
@Suppress("ClassName") class h71(first: Any?, second: Any?, third: Any?, fourth: Any?, @JvmField val kind: Byte) : PendingContent(first, second, third, fourth)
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
@Suppress("ClassName") class qa(viewModel: Any?, state: Any?, scope: Any?, @JvmField val kind: Byte) : PendingContent(viewModel, state, scope)
@Suppress("ClassName") class i3(viewModel: Any?, settings: Any?, selection: Any?, items: Any?, repository: Any?, @JvmField val kind: Byte) :
    PendingContent(viewModel, settings, selection, items, repository)
@Suppress("ClassName") class xj2(settings: Any?, accounts: Any?, option: Any?, viewModel: Any?, selection: Any?) : PendingContent(settings, accounts, option, viewModel, selection)

@Suppress("ClassName")
object ak2 {
    @JvmStatic fun a(viewModel: MainViewModel, composer: Composer, changed: Int) {}

    /** The profiles section: "Who's watching?" (SettingsPanelLambda kind 3). */
    @JvmStatic fun c(viewModel: MainViewModel, composer: Composer, changed: Int) =
        section(composer, SettingsPanelLambda(viewModel, RootScreen.PROFILE_COLORS, rememberedFocus(composer), viewModel.app.database(), 3.toByte()))

    /** The sports section (SettingsPanelLambda kind 6): goal alerts and the followed teams. */
    @JvmStatic fun d(viewModel: MainViewModel, composer: Composer, changed: Int) {
        val prefs = viewModel.app.prefs()
        val stored = composer.rememberedValue()
        val alerts = if (stored === sx.a) u51.s(prefs.isGoalAlertsEnabled()).also { composer.updateRememberedValue(it) } else stored
        section(composer, SettingsPanelLambda(prefs, u51.s(viewModel.app.getProfileState().teams.value), alerts as nn1<*>, viewModel))
    }

    private fun rememberedFocus(composer: Composer): FocusHandle {
        val stored = composer.rememberedValue()
        return if (stored === sx.a) wi0.g(composer) else stored as FocusHandle
    }

    private fun section(composer: Composer, content: bo0) {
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
    @JvmStatic fun c(viewModel: MainViewModel, composer: Composer, changed: Int) {}
}

@Suppress("ClassName")
class i(@JvmField vararg val captured: Any?) : ao0 {
    override fun i(scope: Any?, continuation: Any?): Any? {
        if ((captured.last() as Byte).toInt() == 8) {
            val request = captured[0] as Dialog
            @Suppress("UNCHECKED_CAST") val lockedUntil = captured[1] as nn1<Any?>
            @Suppress("UNCHECKED_CAST") val prompt = captured[2] as nn1<Any?>
            val wait = (lockedUntil.value as Number).toLong() - System.currentTimeMillis()
            if (wait > 0) (scope as CoroutineScope).launch {
                delay(wait)
                prompt.value = request.message
            }
        }
        return Unit
    }
}
