/*
 * The programme guide over a GuideKey's channels, under the key's title, in a lazy list that
 * scrolls to the focused programme: each channel's name, then
 * its programmes from the start of the current half hour on, as GuideLoader stored them (shifted by
 * the playlist's guide offset), each a card with its start time and title. Choosing a programme
 * that has not started sets a reminder for it, and choosing it again clears it; the card shows as
 * selected while one is set. PlaylistRefreshJob kind 1 posts the reminder's notice when it is due.
 * Choosing a programme that has started plays it from its channel's catch-up (CollectTask kind 3),
 * or posts why it can't.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date

object GuideScreen {
    private const val KEY = 0x6d1e
    private const val HALF_HOUR = 1800000L
    private const val WINDOW = 4 * 3600000L

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun show(viewModel: MainViewModel, key: GuideKey, composer: Composer) {
        composer.startReplaceGroup(KEY)
        val prefs = viewModel.app.prefs().prefs
        var remembered = composer.rememberedValue()
        if (remembered === EmptyMarkers.EMPTY) {
            remembered = arrayOf(States.mutableStateOf(emptyList<Any>()), States.mutableStateOf(prefs.getStringSet("reminders", emptySet())!!.toSet()))
            composer.updateRememberedValue(remembered)
        }
        val (rows, reminders) = remembered as Array<ValueState>
        Effects.launchedBody(composer, key) {
            val database = viewModel.app.database()
            val now = System.currentTimeMillis()
            val from = now - now % HALF_HOUR
            rows.value = database.fetchPage(key.source, 0, CoroutineLauncher.PAGE_SIZE).map { item ->
                item to database.runInBackground(ClockTask(item, database, from, from + WINDOW, 0))
            }
        }
        Nodes.startLayout(composer, Layouts.columnPolicy(Arrangement(8f, null), Alignments.Start, composer, 0), SizeModifiers.FILL)
        Widgets.sectionHeader("All Channels", null, null, false, composer, 0, 0)
        val shown = rows.value as List<Pair<MediaItem, List<Programme>>>
        LazyColumns.column(ElementConfig(1f, true), null, null, Arrangement(8f, null), null, null, true, null, null, Invokable { list ->
            for ((item, programmes) in shown) (list as ListItems).item(item.id, ContentBlock { _, c, _ -> channel(viewModel, reminders, item, programmes, c as Composer); Unit })
            Unit
        }, composer, 0, 0)
        composer.endGroup(true)
        composer.endGroup(false)
    }

    /** One channel of the guide: its name over its programmes' cards. */
    @Suppress("UNCHECKED_CAST")
    private fun channel(viewModel: MainViewModel, reminders: ValueState, item: MediaItem, programmes: List<Programme>, composer: Composer) {
        Nodes.startLayout(composer, Layouts.columnPolicy(Arrangement(8f, null), Alignments.Start, composer, 0), EmptyModifier.INSTANCE)
        TextComposables.Text(item.name, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, Typography.HEADING, composer, 0, 0, 65534)
        for (programme in programmes) {
            composer.startMovableGroup(KEY + 2, programme.start)
            val entry = "${programme.start}|${programme.start}|${item.id}|${programme.title}|${item.name}"
            val text = SimpleDateFormat("HH:mm").format(Date(programme.start)) + "  " + programme.title
            Widgets.button(text, ReminderAction(viewModel, reminders, entry, item, programme), null, null,
                entry in (reminders.value as Set<String>), true, composer, 0, 12)
            composer.endGroup(false)
        }
        composer.endGroup(true)
    }

    /**
     * Sets or clears the reminder entry of a programme that has not started, in the stored set and
     * the screen's copy; a programme that has started plays from the catch-up address CollectTask
     * kind 3 builds, whose notice, when the channel has none, the view model shows.
     */
    class ReminderAction(private val viewModel: MainViewModel, private val reminders: ValueState, private val entry: String,
        private val item: MediaItem, private val programme: Programme) : ClickAction {
        override fun invoke(): Any {
            if (programme.start > System.currentTimeMillis()) {
                val prefs = viewModel.app.prefs().prefs
                val stored = prefs.getStringSet("reminders", emptySet())!!.toMutableSet()
                if (!stored.remove(entry)) stored.add(entry)
                prefs.edit().putStringSet("reminders", stored).apply()
                reminders.value = stored
            } else {
                val notice = object : MutableValue {
                    override fun getValue(): Any? = viewModel.message.value
                    override fun setValue(value: Any?) = viewModel.postMessage(value as String)
                }
                CoroutineLauncher.launch(viewModel.scope, null, CollectTask(viewModel, item, viewModel.app.database(), programme, notice, null, 3.toByte()), 1)
            }
            return Unit
        }
    }
}
