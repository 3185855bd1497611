/*
 * What CoroutineTask kind 1 reads when a playback start gives up while still pending: the start's
 * state (PlaybackPending until the stream plays), the player's event bus that the binding store's
 * session keeps (Idle, set by IdleEvent, when nothing plays), a screen the start opened over the
 * current one (ViewStateAction; restore asks for the home hero again once it closes) and that
 * request (HomeAction).
 */
package unnamed

/** Where a playback start stands. */
abstract class PlaybackState

/** Asked for, and not playing yet. */
object PlaybackPending : PlaybackState()

/** The player's state when nothing plays. */
open class Idle

/** The event that puts the player's bus back to Idle. */
object IdleEvent : Idle()

/** The player's session: the bus its events and state go through. */
class BindingSession(@JvmField val events: EventBus<Any?>)

/** Where the player keeps its session. */
fun interface BindingStore {
    fun session(): BindingSession
}

/** A screen a playback start opened over the current one. */
class ViewStateAction(@JvmField val restore: Boolean) : Overlay()

/** Asks the home screen for its part kind again (1: the hero). */
class HomeAction(@JvmField val kind: Int) : Overlay()
