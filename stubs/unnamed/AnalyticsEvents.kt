/*
 * Stand-ins for the player library's analytics types, which no registry serves under these names:
 * ListenerEvent (an event a listener set delivers to each listener; ModeApplier is one, apart from
 * the UI library's Updater), EventObserver (an analytics listener), SelectionEvent (the time an
 * event happened at: its timeline, window (kind) and period id (token)) and PositionSnapshot (a
 * player position). The stand-in player sends no analytics events, so nothing here carries data.
 */
package unnamed

fun interface ListenerEvent { fun apply(target: Any?) }

interface EventObserver

open class SelectionEvent @JvmOverloads constructor(
    @JvmField val timeline: Timeline = Timeline.EMPTY,
    @JvmField val kind: Int = 0,
    @JvmField val token: Token? = null,
)

open class PositionSnapshot
