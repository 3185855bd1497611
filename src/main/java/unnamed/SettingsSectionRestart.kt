/*
 * Restart blocks of SharedHelpers' settings sections, by kind: the composer calls one to run its
 * section again for the view model with the forced bit set on the caller's flags (0 billing, 1
 * accent palette, 2 display, 16 backup, 17 ads, 18 about, 19 advertisers, 20 accounts), and of
 * SettingsSections' (12 sports alerts, 13 restore from a backup, 14 playback, 15 alerts and captions),
 * which names the class SectionUpdater.
 */
package unnamed

@Suppress("ClassName")
open class SettingsSectionRestart(@JvmField val viewModel: MainViewModel, @JvmField val changed: Int, @JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        val c = composer as ComposerImpl
        when (kind.toInt()) {
            0 -> showBillingSection(viewModel, c, changed or 1)
            1 -> showAccentPalette(viewModel, c, changed or 1)
            2 -> showDisplaySection(viewModel, c, changed or 1)
            16 -> showBackupSection(viewModel, c, changed or 1)
            17 -> showAdsSection(viewModel, c, changed or 1)
            18 -> showAboutSection(viewModel, c, changed or 1)
            19 -> showAdvertiserSection(viewModel, c, changed or 1)
            20 -> showAccountCategories(viewModel, c, changed or 1)
            12 -> SettingsSections.captionStyleSection(viewModel, c, changed or 1)
            13 -> SettingsSections.backupSection(viewModel, c, changed or 1)
            14 -> SettingsSections.playbackSection(viewModel, c, changed or 1)
            15 -> SettingsSections.alertSection(viewModel, c, changed or 1)
            else -> throw IllegalArgumentException("SettingsSectionRestart kind " + kind)
        }
        return Unit
    }
}

/** SettingsSectionRestart under the name SettingsSections gives it. */
class SectionUpdater(viewModel: MainViewModel, changed: Int, kind: Byte) : SettingsSectionRestart(viewModel, changed, kind)
