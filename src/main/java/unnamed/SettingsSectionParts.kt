/*
 * The pieces SettingsSections and ScreenLambda build, under the names they give them.
 * Restore from a backup: BackupFileFilter picks the backups BackupWriter writes, FileComparator
 * (ModeComparator mode 13) lists them newest first, ScopeInitializer (ScopeEffect kind 11) moves
 * the focus into the dialog, CaptionUpdater runs SettingsSections.captionLabel again.
 * The device cards: AlertSectionContent (where and how long score alerts show, reading them aloud,
 * caption style, audio description) and PlaybackSectionContent (the last channel at launch, frame
 * rate matching, the next episode), each a row that cycles or flips its setting and stores it.
 * The sports-alert list (HomeScreenBuilder kind 5): PlaylistComposables' captions over its groups,
 * ThreeArgAction (MultiTask kind 16: Formula 1 on the Sports tab on or off), TwoArgAction kind 12 (opens the
 * team picker), HeaderLambda kind 7 (the leagues the Sports tab shows).
 */
package unnamed

import java.io.File
import java.io.FileFilter
import kotlin.coroutines.Continuation

/** Kind 0: a backup BackupWriter writes into the backups folder (prism-backup-<time>.json). */
class BackupFileFilter(@JvmField val kind: Byte) : FileFilter {
    override fun accept(file: File): Boolean = file.name.startsWith("prism-backup-") && file.name.endsWith(".json")
}

/** ModeComparator under the name SettingsSections gives it (mode 13: backups newest first). */
class FileComparator(mode: Byte) : ModeComparator(mode)

/** ScopeEffect under the name SettingsSections gives it (kind 11: the restore dialog's focus). */
class ScopeInitializer(focus: FocusHandle, continuation: Continuation<*>?, kind: Byte) : ScopeEffect(focus, continuation, kind)

/** Restart block of SettingsSections.captionLabel (kind 17): the label again, with the forced bit set. */
class CaptionUpdater(@JvmField val text: String, @JvmField val changed: Int, @JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        SettingsSections.captionLabel(text, composer as ComposerImpl, changed or 1)
        return Unit
    }
}

/**
 * The alerts and captions card: where a score alert shows (SettingsSections.POSITION_LABELS), how
 * many seconds it stays, whether it is read aloud, the caption style (SIZE_LABELS) and audio
 * description. Each row shows its state and, pressed, moves it on and stores it.
 */
class AlertSectionContent(
    @JvmField val viewModel: MainViewModel,
    @JvmField val preferences: PrismPreferences,
    @JvmField val position: MutableIntHolder,
    @JvmField val length: MutableIntHolder,
    @JvmField val speak: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val style: MutableIntHolder,
    @JvmField val audioDescription: androidx.compose.runtime.MutableState<Any?>,
) : Invokable {
    override fun invoke(value: Any?): Any? {
        val items = value as ListItems
        items.item(null, ComposableLambda(POSITION_KEY, true, SectionRow { composer ->
            settingsRow(IconCatalog.c(), "Alert position", "Where score alerts show over what you watch",
                SettingsSections.POSITION_LABELS[position.value % SettingsSections.POSITION_LABELS.size], null, composer) {
                position.value = (position.value + 1) % SettingsSections.POSITION_LABELS.size
                preferences.putInt("alert.position", position.value)
            }
        }))
        items.item(null, ComposableLambda(LENGTH_KEY, true, SectionRow { composer ->
            settingsRow(IconCatalog.c(), "Alert length", "How long an alert stays on screen", "${length.value} s", null, composer) {
                length.value = ALERT_SECONDS.firstOrNull { it > length.value } ?: ALERT_SECONDS[0]
                preferences.putInt("alert.length", length.value)
            }
        }))
        items.item(null, ComposableLambda(SPEAK_KEY, true, SectionRow { composer ->
            toggleRow(IconCatalog.c(), "Read alerts aloud", "Speaks the new score", speak, "alert.speak", preferences, composer)
        }))
        items.item(null, ComposableLambda(STYLE_KEY, true, SectionRow { composer ->
            settingsRow(IconCatalog.playIcon(), "Caption style", "Size of the subtitles, with or without a box behind them",
                SettingsSections.SIZE_LABELS[style.value % SettingsSections.SIZE_LABELS.size], null, composer) {
                style.value = (style.value + 1) % SettingsSections.SIZE_LABELS.size
                preferences.putInt("cc.style", style.value)
            }
        }))
        items.item(null, ComposableLambda(AUDIO_KEY, true, SectionRow { composer ->
            toggleRow(IconCatalog.playIcon(), "Audio description", "Plays the described audio track when a stream has one", audioDescription, "audio.desc",
                preferences, composer)
        }))
        return Unit
    }

    private companion object {
        /** The alert lengths in seconds the row steps through; 8 is the default, as long as the scores show an alert. */
        val ALERT_SECONDS = listOf(5, 8, 12, 20)
        const val POSITION_KEY = 0x5e501
        const val LENGTH_KEY = 0x5e502
        const val SPEAK_KEY = 0x5e503
        const val STYLE_KEY = 0x5e504
        const val AUDIO_KEY = 0x5e505
    }
}

/** The playback card: three switches, each stored under its key when flipped. */
class PlaybackSectionContent(
    @JvmField val preferences: PrismPreferences,
    @JvmField val lastOnLaunch: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val frameRate: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val nextEpisode: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val viewModel: MainViewModel,
) : Invokable {
    override fun invoke(value: Any?): Any? {
        val items = value as ListItems
        items.item(null, ComposableLambda(LAUNCH_KEY, true, SectionRow { composer ->
            toggleRow(IconCatalog.playIcon(), "Start with the last channel", "Plays the channel you watched last when Prism opens", lastOnLaunch,
                "play.lastOnLaunch", preferences, composer)
        }))
        items.item(null, ComposableLambda(FRAME_RATE_KEY, true, SectionRow { composer ->
            toggleRow(IconCatalog.playIcon(), "Match frame rate", "Switches the TV to the video's frame rate when it can", frameRate, "play.afr", preferences,
                composer)
        }))
        items.item(null, ComposableLambda(NEXT_EPISODE_KEY, true, SectionRow { composer ->
            toggleRow(IconCatalog.playIcon(), "Play the next episode", "Starts the next episode when one ends", nextEpisode, "play.nextEpisode", preferences,
                composer)
        }))
        return Unit
    }

    private companion object {
        const val LAUNCH_KEY = 0x5e511
        const val FRAME_RATE_KEY = 0x5e512
        const val NEXT_EPISODE_KEY = 0x5e513
    }
}

/** A list item's content that draws one settings row with the item's composer. */
private class SectionRow(private val row: (Composer) -> Unit) : ContentBlock {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        row(composer as Composer)
        return Unit
    }
}

/** A settings row showing value or checked; pressed, it runs action. */
private fun settingsRow(icon: IconImage, title: String, subtitle: String, value: String?, checked: Boolean?, composer: Composer,
    action: () -> Unit) {
    // The defaults mask leaves out the modifier, danger and disabled, and the value or the switch
    // the row does not show, as the other settings rows pass it.
    PlaylistSettings.SettingsRow(icon, title, subtitle, null, value, checked, false, false, ClickAction { action(); Unit }, composer, 432,
        if (checked == null) 232 else 216)
}

/** A switch row over a Boolean state stored under key. */
private fun toggleRow(icon: IconImage, title: String, subtitle: String, state: androidx.compose.runtime.MutableState<Any?>, key: String,
    preferences: PrismPreferences, composer: Composer) {
    settingsRow(icon, title, subtitle, null, state.value as Boolean, composer) {
        val enabled = !(state.value as Boolean)
        state.value = enabled
        preferences.putBoolean(key, enabled)
    }
}

/** MultiTask under the name ScreenLambda gives kind 16: Formula 1 on the Sports tab on or off ("alert.f1"); the scores refresh, and the list reads its rows again. */
class ThreeArgAction(alertSettings: TypedHolder, scores: ScoreboardRepository, changes: MutableIntHolder, kind: Byte) :
    MultiTask(alertSettings, scores, changes, kind)

/** Kind 12: "Teams you follow" opens the team picker over the settings (FollowTeams). */
class TwoArgAction(@JvmField val scores: ScoreboardRepository, @JvmField val viewModel: MainViewModel, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        viewModel.pendingDialogs.add(FollowTeams(scores))
        return Unit
    }
}

/**
 * Kind 7: the leagues the Sports tab shows ("leagues"; none chosen means the team picker's league),
 * a card for each league the app knows, marked when chosen. Pressing one adds or removes it, the
 * last one staying, and the scores refresh for the new choice.
 */
class HeaderLambda(@JvmField val scores: ScoreboardRepository, @JvmField val kind: Byte) : ContentBlock {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        var remembered = c.rememberedValue()
        if (remembered === EmptyMarkers.EMPTY) {
            remembered = MutableStateFactory.mutableStateOf(scores.leagues().map { it.id }.toSet())
            c.updateRememberedValue(remembered)
        }
        val chosenState = remembered as MutableState
        @Suppress("UNCHECKED_CAST") val chosen = chosenState.getValue() as Set<String>
        c.startReplaceGroup(LEAGUES_KEY)
        Nodes.startLayout(c, Rows.row(Arrangement(8f, null), Alignments.Top, c, 0), EmptyModifier.INSTANCE)
        for (league in Leagues.all) {
            UiComponents.selectableCard(league.name, ClickAction { choose(chosenState, league.id); Unit }, null, null, league.id in chosen, true, c, 0,
                12)
        }
        c.endGroup(true)
        c.endGroup(false)
        return Unit
    }

    private fun choose(chosenState: MutableState, id: String) {
        @Suppress("UNCHECKED_CAST") val chosen = chosenState.getValue() as Set<String>
        val next = if (id in chosen) chosen - id else chosen + id
        if (next.isEmpty()) return
        scores.preferences.prefs.edit().putStringSet("leagues", next).apply()
        chosenState.setValue(next)
        scores.refreshNow()
    }

    private companion object {
        const val LEAGUES_KEY = 0x5e521
    }
}

/**
 * The fixed items of the sports-alert list (HomeScreenBuilder kind 5), each a caption over a group
 * of rows (SettingsSections.captionLabel), and the effect helper SettingsSections calls.
 */
object PlaylistComposables {
    @JvmField val listItemLambda1 = caption(0x5e531, "Football")
    @JvmField val listItemLambda2 = caption(0x5e532, "Formula 1")
    @JvmField val listItemLambda3 = caption(0x5e533, "Alerts")
    @JvmField val listItemLambda4 = caption(0x5e534, "Sports tab")

    /** Runs the suspend block when first composed and again whenever the key changes (UiHelpers.rememberMaybeEffect). */
    @JvmStatic fun rememberMaybeEffect(block: SuspendFunction2, composer: Composer, key: Any?) = UiHelpers.rememberMaybeEffect(block, composer, key)

    private fun caption(key: Int, text: String) = ComposableLambda(key, false, object : ContentBlock {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            SettingsSections.captionLabel(text, composer as ComposerImpl, 6)
            return Unit
        }
    })
}
