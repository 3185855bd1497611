/*
 * The hosts RootScreen shows its screens by: each builds the first-commit list of its screen over
 * the view model's data. Home is one row of buttons for the screens, and the groups panel
 * (ListPanelArgs), that no other control opens, over the home list (HomeScreenBuilder kind 2) of
 * the rows AdsLoader loads when home opens and again after each change to the database; the channel
 * browser lists the channels of the shown groups (kind 6), sports the matches of the score refresh in its three sections (kind 7), and search the live
 * channels, films and series SearchResultsFetcher finds, a row each. While an item plays, the
 * player's surface fills the screen with the notices the playback screen holds over it; an opened
 * series shows its page of seasons and episodes. The
 * follow-teams panel (SetupStepContent kind 1) loads the teams of the league chosen in it.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ScreenHosts {
    @JvmStatic fun home(viewModel: MainViewModel, composer: Composer) {
        composer.startReplaceGroup(HOME_KEY)
        val database = viewModel.app.database()
        @Suppress("UNCHECKED_CAST") val teams = Paddings.rememberState(viewModel.app.getProfileState().teams, composer) as MutableState<List<FollowedTeam>>
        val matches = Paddings.rememberState(viewModel.app.scores().matches, composer)
        // The loader's flag goes to the ads' family-safe choice, which a kids profile asks for.
        Effects.launchedBody(composer, Unit) { database.version.collect { AdsLoader(viewModel, viewModel.findActiveProfile()?.kids == true, database, teams).load() } }
        Nodes.startLayout(composer, Layouts.columnPolicy(Arrangement(8f, null), Alignments.Start, composer, 0), SizeModifiers.FILL)
        Nodes.startLayout(composer, Rows.row(Arrangement(12f, null), Alignments.CenterVertically, composer, 0), PaddingElement(24f, 16f, 24f, 0f))
        button("Settings", viewModel, Screen.SETTINGS, composer)
        button("Channels", viewModel, Screen.BROWSER, composer)
        button("Sports", viewModel, Screen.SPORTS, composer)
        button("Search", viewModel, Screen.SEARCH, composer)
        Widgets.button("Guide", ClickAction {
            viewModel.scope.launch { viewModel.openGuide(GuideKey(database.countItems(ItemType.LIVE))) }
            Unit
        }, null, null, false, true, composer, 0, 0x3c)
        Widgets.button("Groups", ClickAction { viewModel.pendingDialogs.add(ListPanelArgs()); Unit }, null, null, false, true, composer, 0, 0x3c)
        composer.endGroup(true)
        val homeData = viewModel.getActiveUser()
        composer.startReplaceGroup(HOME_KEY + 1)
        if (homeData != null) {
            LazyColumns.column(ElementConfig(1f, true), null, Insets(24f, 8f, 24f, 24f), Arrangement(20f, null), null, null, true, null, null,
                HomeScreenBuilder(homeData, viewModel, EmptyModifier.INSTANCE, teams, matches), composer, 0, 0)
        }
        composer.endGroup(false)
        composer.endGroup(true)
        composer.endGroup(false)
    }

    private fun button(text: String, viewModel: MainViewModel, screen: Screen, composer: Composer) =
        Widgets.button(text, ClickAction { viewModel.currentScreen.value = screen; Unit }, null, null, false, true, composer, 0, 0x3c)

    @JvmStatic fun browser(viewModel: MainViewModel, composer: Composer) {
        composer.startReplaceGroup(BROWSER_KEY)
        val database = viewModel.app.database()
        val status = remember(composer) { mutableStateOf<Any?>(null) }
        val channels = remember(composer) { mutableStateOf<Any?>(emptyList<MediaItem>()) }
        Effects.launchedBody(composer, Unit) {
            database.version.collect { channels.value = database.fetchPage(database.fetchEntries(ItemType.LIVE), 0, Int.MAX_VALUE) }
        }
        LazyColumns.column(SizeModifiers.FILL, null, Insets(24f, 24f, 24f, 24f), Arrangement(8f, null), null, null, true, null, null,
            HomeScreenBuilder(viewModel, viewModel.app.prefs(), status, channels, database, 6.toByte()), composer, 0, 0)
        composer.endGroup(false)
    }

    @JvmStatic fun sports(viewModel: MainViewModel, composer: Composer) {
        composer.startReplaceGroup(SPORTS_KEY)
        @Suppress("UNCHECKED_CAST") val matches = Paddings.rememberState(viewModel.app.scores().matches, composer).value as List<Match>
        @Suppress("UNCHECKED_CAST") val teams = Paddings.rememberState(viewModel.app.getProfileState().teams, composer).value as List<FollowedTeam>
        fun matchesIn(status: MatchStatus) = ArrayList(matches.filter { it.status == status })
        LazyColumns.column(SizeModifiers.FILL, null, Insets(24f, 24f, 24f, 24f), Arrangement(12f, null), null, null, true, null, null,
            HomeScreenBuilder(matchesIn(MatchStatus.LIVE), viewModel, teams.map { it.id }.toSet(), matchesIn(MatchStatus.PRE), matchesIn(MatchStatus.POST),
                7.toByte()), composer, 0, 0)
        composer.endGroup(false)
    }

    @JvmStatic fun search(viewModel: MainViewModel, composer: Composer) {
        composer.startReplaceGroup(SEARCH_KEY)
        val query = remember(composer) { mutableStateOf(viewModel.searchQuery.value ?: "") }
        val results = remember(composer) { mutableStateOf<SearchResults?>(null) }
        Effects.launchedBody(composer, query.value) { SearchResultsFetcher(viewModel.app.database(), viewModel, query, results) }
        Nodes.startLayout(composer, Layouts.columnPolicy(Arrangement(12f, null), Alignments.Start, composer, 0),
            SizeModifiers.FILL.then(PaddingElement(24f, 24f, 24f, 0f)))
        Inputs.textField(query.value, OneArgumentFunction { query.value = it as String; Unit }, null, "Search channels, movies and series", true, ClickAction { Unit },
            composer, 0, 0)
        val found = results.value
        LazyColumns.column(ElementConfig(1f, true), null, null, Arrangement(20f, null), null, null, true, null, null, Invokable { list ->
            if (found != null) {
                for ((title, items) in listOf("Live TV" to found.live, "Movies" to found.movies, "Series" to found.series)) {
                    if (items.isNotEmpty()) Lists.addRow(list as ListItems, title, null, Invokable { row ->
                        items.forEachIndexed { index, item ->
                            (row as ListItems).item(title + item.id, ContentBlock { _, c, _ ->
                                ShelfRow.mediaCard(item, ActionTask(item, viewModel, null, index, 1.toByte()), null, c as Composer); Unit
                            })
                        }
                        Unit
                    })
                }
            }
            Unit
        }, composer, 0, 0)
        composer.endGroup(true)
        composer.endGroup(false)
    }

    /** The playing item's surface (the player's SurfaceView, embedded as an Android view) under the status, subtitle and error notices. */
    @JvmStatic fun playback(screen: PlaybackScreen, composer: Composer) {
        composer.startReplaceGroup(PLAYBACK_KEY)
        Nodes.startLayout(composer, BoxLayouts.boxPolicy(Alignment(0f, 1f), false), SizeModifiers.FILL.then(BackgroundElement(BLACK, null, null)))
        composer.startReusableNode()
        val owner = composer.root.owner!!
        if (composer.inserting) {
            composer.createNode(DbTaskCallable(owner.context, Invokable { screen.surfaceView.value }, null, null, composer.compoundKeyHash.hashCode(), owner as View))
        } else {
            composer.useNode()
        }
        composer.setNodeValue(ComposeUiNode.setMeasurePolicy, BoxLayouts.boxPolicy(Alignments.TopStart, false))
        composer.setNodeValue(ComposeUiNode.setModifier, SizeModifiers.FILL)
        composer.endGroup(true)
        Nodes.startLayout(composer, Layouts.columnPolicy(Arrangement(6f, null), Alignments.CenterHorizontally, composer, 0), PaddingElement(32f, 32f, 32f, 40f))
        for ((index, notice) in listOf(screen.statusState.value, screen.subtitleText.value, screen.errorState.value).withIndex()) {
            composer.startReplaceGroup(PLAYBACK_KEY + 1 + index)
            if (notice != null) TextComposables.Text(notice, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BodyStyle, composer, 0, 0, 65534)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        composer.endGroup(true)
        composer.endGroup(false)
    }

    /**
     * An opened series' page: its name, the error text when its episodes did not load (CollectTask
     * kind 7 loads them, by season), a button a season, and the chosen season's episodes as cards;
     * an episode plays from its season's list, so the next one follows it.
     */
    @JvmStatic fun series(viewModel: MainViewModel, trigger: Trigger, composer: Composer) {
        composer.startMovableGroup(SERIES_KEY, trigger)
        val error = remember(composer) { SnapshotMutableState(null) }
        val seasons = remember(composer) { SnapshotMutableState(emptyList<EpisodeGroup>()) }
        val chosen = remember(composer) { SnapshotMutableState(null) }
        Effects.launched(composer, trigger, CollectTask(viewModel.app.database(), trigger.item, error, seasons, chosen, null, 7.toByte()))
        Nodes.startLayout(composer, Layouts.columnPolicy(Arrangement(12f, null), Alignments.Start, composer, 0),
            SizeModifiers.FILL.then(PaddingElement(24f, 24f, 24f, 0f)))
        for ((index, text) in listOf(trigger.item.name, error.value as String?).withIndex()) {
            composer.startReplaceGroup(SERIES_KEY + 1 + index)
            if (text != null) TextComposables.Text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                if (index == 0) TextStyles.TitleStyle else TextStyles.BodyStyle, composer, 0, 0, 65534)
            composer.endGroup(false)
        }
        @Suppress("UNCHECKED_CAST") val groups = seasons.value as List<EpisodeGroup>
        Nodes.startLayout(composer, Rows.row(Arrangement(12f, null), Alignments.CenterVertically, composer, 0), EmptyModifier.INSTANCE)
        for (group in groups) {
            composer.startMovableGroup(SERIES_KEY + 3, group.number)
            Widgets.button("Season " + group.number, ClickAction { chosen.value = group.number; Unit }, null, null, group.number == chosen.value, true,
                composer, 0, 0x3c)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        val season = groups.firstOrNull { it.number == chosen.value }
        LazyColumns.column(ElementConfig(1f, true), null, null, Arrangement(20f, null), null, null, true, null, null, Invokable { list ->
            if (season != null) Lists.addRow(list as ListItems, "Season " + season.number, null, Invokable { row ->
                season.episodes.forEachIndexed { index, episode ->
                    (row as ListItems).item(episode.id, ContentBlock { _, c, _ ->
                        ShelfRow.mediaCard(episode, ClickAction { viewModel.open(episode, SeasonSource(trigger.item.id, season.number), index); Unit },
                            null, c as Composer); Unit
                    })
                }
                Unit
            })
            Unit
        }, composer, 0, 0)
        composer.endGroup(true)
        composer.endGroup(false)
    }

    /** The follow-teams panel over the scores' teams, from the league the team picker saved; focus goes to its first card. */
    @JvmStatic fun followTeams(viewModel: MainViewModel, dialog: FollowTeams, focus: FocusHandle, composer: Composer) {
        composer.startReplaceGroup(FOLLOW_KEY)
        val source = viewModel.app.getProfileState()
        val league = remember(composer) { mutableStateOf<Any?>(Leagues.of(source.profile())) }
        val teams = remember(composer) { mutableStateOf<Any?>(null) }
        val followed = Paddings.rememberState(dialog.scores.followedTeams, composer)
        Effects.launchedBody(composer, league.value) {
            val chosen = league.value as League
            teams.value = null
            teams.value = withContext(Dispatchers.IO) { source.loadTeams(chosen) }
        }
        md3.k(640f, SetupStepContent(dialog.scores, viewModel, league, teams, followed, focus), composer, 54)
        composer.endGroup(false)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> remember(composer: Composer, create: () -> T): T {
        val stored = composer.rememberedValue()
        return if (stored === EmptyMarkers.EMPTY) create().also { composer.updateRememberedValue(it) } else stored as T
    }

    private const val HOME_KEY = 0x7a10
    private const val BROWSER_KEY = 0x7a20
    private const val SPORTS_KEY = 0x7a30
    private const val SEARCH_KEY = 0x7a40
    private const val PLAYBACK_KEY = 0x7a50
    private const val FOLLOW_KEY = 0x7a60
    private const val SERIES_KEY = 0x7a70
    private const val BLACK = 0xFF000000L shl 32
}
