/*
 * Restart blocks of SharedHelpers' composables taking two arguments, by kind: 5 the action
 * button (modifier, action), 9 the toggle row, 10 the PIN status and 11 the playlist card (view
 * model, request); each runs again with the forced bit set on the caller's flags. Kind 19 is a
 * lazy layout's measure block instead (SettingsPanelLambda kind 0). Kinds 28 (the source panel)
 * and 29 (the playlist settings screen) are PlaylistSettings', which names the class ScopeUpdater;
 * 13 (the group editor) and 14 (the groups panel) GroupEditorScreens', which names it ScreenUpdate.
 */
package unnamed

@Suppress("ClassName")
open class TwoArgumentRestart(@JvmField val kind: Byte, @JvmField val changed: Int, @JvmField val first: Any?, @JvmField val second: Any?) : TwoArgumentFunction {
    /** Kind 19: a lazy layout's measure block, the policy over the item factory. */
    constructor(factory: e71, policy: i71, kind: Byte) : this(kind, 0, factory, policy)

    override fun i(first: Any?, second: Any?): Any? = invoke(first, second)

    override fun invoke(composer: Any?, flags: Any?): Any? {
        if (kind.toInt() == 19) return (second as i71).a(first as e71, flags)
        val c = composer as ComposerImpl
        when (kind.toInt()) {
            5 -> showActionButton(first as Modifier2, second as OneArgumentFunction, c, changed or 1)
            9 -> showToggleRow(first as MainViewModel, second as yu1, c, changed or 1)
            10 -> showPinStatus(first as MainViewModel, second as pu1, c, changed or 1)
            11 -> showPlaylistCard(first as MainViewModel, second as hu1, c, changed or 1)
            13 -> GroupEditorScreens.GroupEditor(first as MainViewModel, second as GroupRecord, c, changed or 1)
            14 -> GroupEditorScreens.ListPanel(first as MainViewModel, second as ListPanelArgs, c, changed or 1)
            28 -> PlaylistSettings.SourceSettingsPanel(first as MainViewModel, second as SourcePanelArgs, c, changed or 1)
            29 -> PlaylistSettings.PlaylistSettingsScreen(first as MainViewModel, second as PlaylistSettingsRequest, c, changed or 1)
            else -> throw IllegalArgumentException("TwoArgumentRestart kind " + kind)
        }
        return Unit
    }
}

/** TwoArgumentRestart under the name PlaylistSettings gives its restart blocks (kinds 28 and 29). */
class ScopeUpdater(kind: Byte, changed: Int, first: Any?, second: Any?) : TwoArgumentRestart(kind, changed, first, second)
