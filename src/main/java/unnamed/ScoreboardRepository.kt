/*
 * The sports scores: the matches of the selected and followed leagues, the F1 race, whether a
 * refresh is loading, its error text, and the alerts for followed teams that show over the current
 * screen; also the followed teams and their table (ScoreboardTask's item list model). refresh runs
 * ScoreboardLambda's kind 22 once; start repeats it while the app runs. post keeps an alert only
 * when the alert settings allow it and its match is not muted, and drops it again after a while.
 */
package unnamed

import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ScoreboardRepository(@JvmField val preferences: PrismPreferences, private val teams: TeamSource, @JvmField val repository: PageDatabase) {
    @JvmField val matches = MutableStateFlow<List<*>>(emptyList<Match>())
    @JvmField val race = MutableStateFlow<RaceEvent?>(null)
    @JvmField val loading = MutableStateFlow(false)
    @JvmField val errorMessage = MutableStateFlow<String?>(null)
    @JvmField val followedTeams = teams.teams
    /** The alert settings as the settings rows write them (TypedHolder kind 1). */
    @JvmField val alertSettings = TypedHolder(preferences)
    /** The F1 race is fetched only while its alerts are on ("alert.f1", on when unset). */
    @JvmField val racingEnabled = MutableStateFlow(alertSettings.isF1AlertEnabled)
    /** The alerts showing now, oldest first. */
    @JvmField val alerts = MutableStateFlow<List<ScoreAlert>>(emptyList())
    /** The matches whose alerts are off for today (CapturedAction kind 0), and the alert whose options are open. */
    @JvmField val alertFilter = AlertFilter()
    @JvmField val pending = MutableStateFlow<ScoreAlert?>(null)

    private var refreshing: Job? = null

    /** Whether the team with the id is followed. */
    fun contains(id: String): Boolean = followedTeams.value.any { it.id == id }

    /** Follows the team, or unfollows it when followed (the follow-teams grid); followedTeams then holds the new list. */
    fun toggle(team: FollowedTeam) = teams.toggle(team)

    /** The leagues chosen for the Sports tab ("leagues"), else the one the team picker saved. */
    fun leagues(): List<League> {
        val chosen = preferences.prefs.getStringSet("leagues", null).orEmpty()
        return if (chosen.isEmpty()) listOf(Leagues.of(teams.profile())) else Leagues.all.filter { it.id in chosen }
    }

    /** Runs one refresh in the scope and waits for it; true when it loaded scores. */
    suspend fun refresh(scope: CoroutineScope): Boolean {
        racingEnabled.value = alertSettings.isF1AlertEnabled
        val run = ag1.b0(scope, EmptyCoroutineContext, ScoreboardLambda(this, null, 22.toByte()), 1) as Job
        run.join()
        return errorMessage.value == null
    }

    /** Refreshes now and then while the scope lives, every 15 s while a match or the race is live, else every 5 min; a second call does nothing. */
    @Synchronized
    fun start(scope: CoroutineScope) {
        if (refreshing != null) return
        refreshing = scope.launch {
            while (true) {
                refresh(this)
                val live = matches.value.any { (it as Match).status == MatchStatus.LIVE } || race.value?.currentSession()?.status == MatchStatus.LIVE
                delay(if (live) LIVE_REFRESH_MILLIS else REFRESH_MILLIS)
            }
        }
        this.scope = CoroutineScope(refreshing!!)
    }

    /** Where a refresh asked for beside the loop runs: the loop's scope once start ran; before that nothing runs in it. */
    @JvmField var scope: CoroutineScope = CoroutineScope(NOT_STARTED)

    /** Refreshes once now, beside the running loop, after a setting the refresh reads changed; before start it does nothing. */
    fun refreshNow() {
        CoroutineLauncher.launch(scope, null, ActionBlock(this, null, 7.toByte()), 3)
    }

    /** Shows the alert unless its setting is off or the quiet hours hold; it goes after ALERT_MILLIS. */
    fun post(alert: ScoreAlert) {
        val allowed = when (alert.type) {
            AlertType.GOAL -> preferences.isGoalAlertsEnabled
            AlertType.CARD -> alertSettings.isCardsAlertEnabled
            AlertType.KICKOFF, AlertType.FULLTIME -> alertSettings.isKickoffAlertEnabled
            AlertType.LEAD -> alertSettings.isF1LeadAlertEnabled
        }
        if (!allowed || isQuietHour(alertSettings.quietFrom, alertSettings.quietTo) || alert.match?.id in alertFilter.mutedIds) return
        alerts.update { it + alert }
        refreshing?.let { job ->
            CoroutineScope(job).launch {
                delay(ALERT_MILLIS)
                alerts.update { it - alert }
            }
        }
    }

    /** Takes down the alerts showing now. */
    fun dismiss() {
        alerts.value = emptyList()
    }

    /** Quiet hours run from the hour from up to the hour to, across midnight when to is earlier; equal hours mean none. */
    private fun isQuietHour(from: Int, to: Int): Boolean {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return when {
            from == to -> false
            from < to -> hour in from until to
            else -> hour >= from || hour < to
        }
    }

    companion object {
        private val NOT_STARTED = Job().apply { cancel() }
        const val LIVE_REFRESH_MILLIS = 15_000L
        const val REFRESH_MILLIS = 300_000L
        const val ALERT_MILLIS = 8_000L
    }
}

/** Kind 7: one refresh of the scores in the scope it is launched in (refreshNow, MultiTask kind 16). */
class ActionBlock(@JvmField val scores: ScoreboardRepository, completion: Continuation<*>?, @JvmField val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scores.refresh(scope)
    }
}

enum class MatchStatus { PRE, LIVE, POST }

/** The ids of the matches whose alerts are muted. */
class AlertFilter {
    @JvmField val mutedIds = HashSet<String>()
}

enum class AlertType { GOAL, CARD, KICKOFF, FULLTIME, LEAD }

/** A team as a scoreboard names it. */
class TeamInfo(@JvmField val id: String, @JvmField val name: String, @JvmField val shortName: String?, @JvmField val logo: String?)

/** A goal or a card in a match: the team, the clock, the player and what happened. */
class MatchEvent(@JvmField val teamId: String, @JvmField val minute: String, @JvmField val player: String, @JvmField val type: String)

/** A match of a league's scoreboard; detail is its time or state as shown. */
class Match(
    @JvmField val id: String, @JvmField val league: League, @JvmField val startTime: Long, @JvmField val status: MatchStatus,
    @JvmField val detail: String, @JvmField val home: TeamInfo, @JvmField val away: TeamInfo, @JvmField val homeScore: String,
    @JvmField val awayScore: String, @JvmField val broadcasts: List<String>, @JvmField val events: List<MatchEvent>, @JvmField val venue: String?,
) {
    fun involves(teamIds: Set<*>): Boolean = home.id in teamIds || away.id in teamIds

    /** "Arsenal 2 - 1 Chelsea". */
    fun summary(): String = "${home.name} $homeScore - $awayScore ${away.name}"
}

/** A session of a race weekend: its name, state, lap, start and the drivers in running order. */
class RaceSession(@JvmField val name: String, @JvmField val status: MatchStatus, @JvmField val lap: Int, @JvmField val date: Long, @JvmField val order: List<String>)

class RaceEvent(@JvmField val name: String, @JvmField val sessions: List<RaceSession>) {
    /** The live session, else the next one to start, else the last. */
    fun currentSession(): RaceSession =
        sessions.firstOrNull { it.status == MatchStatus.LIVE } ?: sessions.firstOrNull { it.status == MatchStatus.PRE } ?: sessions.last()
}

/** An alert: the match (none for a race), its title and text, its kind, and the team or race it is about. */
class ScoreAlert(
    @JvmField val match: Match?, @JvmField val title: String, @JvmField val text: String, @JvmField val type: AlertType,
    @JvmField val team: TeamInfo? = null, @JvmField val race: RaceEvent? = null,
)

/** ScoreboardTask's names for the follow table's parts: a followed team's record, its league, the team, the list model and the table's blocks. */
typealias ItemRecord = FollowedTeam
typealias OwnerInfo = League
typealias ItemInfo = TeamInfo
typealias ItemListModel = ScoreboardRepository
typealias RecordBlock = DatabaseTask
typealias QueryBlock = StoreQuery
