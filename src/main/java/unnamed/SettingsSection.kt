/*
 * The sections of the settings screen in menu order; the screen shows the one whose ordinal
 * MainViewModel.settingsSection holds. The first commit names playlists, advertisers, ads, backup
 * and about by their content; 2 to 4 are titled from the screen's own subtitle ("Playlists,
 * profiles, sports, ads and this device"), and 5 by what it lists, the score alerts (its function
 * is named showAccountCategories).
 */
package unnamed

enum class SettingsSection(@JvmField val title: String) {
    PLAYLISTS("Playlists"),
    ADVERTISERS("Advertisers"),
    PROFILES("Profiles"),
    SPORTS("Sports"),
    DEVICE("This Device"),
    ACCOUNTS("Score Alerts"),
    ADS("Ads"),
    BACKUP("Backup"),
    ABOUT("About"),
}
