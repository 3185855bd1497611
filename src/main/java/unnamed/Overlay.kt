/*
 * What MainViewModel.pendingDialogs stacks over the current screen: a live item waiting to be
 * played (Trigger), an action waiting behind a PIN prompt (Dialog), or the items to watch side by
 * side (Multiview).
 */
package unnamed

abstract class Overlay

/** An item to play from a page at index; startedAtMs is when it was queued, 0 when not set. */
class Trigger(
    @JvmField val state: PagedList?,
    @JvmField val index: Int,
    @JvmField val item: MediaItem,
    @JvmField val startedAtMs: Long = 0,
) : Overlay() {
    /** A live channel: no position is reported for it, as it has no end to resume from. */
    @JvmField val disabled = item.kind == ItemType.LIVE
    /** Queued with a start time (enqueueItem): when its stream ends, its overlay closes. */
    @JvmField val active = startedAtMs != 0L
}

/**
 * Runs action once the PIN prompt is passed; noPin says no PIN is set, so any entry passes; isSetup
 * asks for a new PIN twice instead.
 */
class Dialog(@JvmField val action: () -> Unit, @JvmField val message: String, @JvmField val noPin: Boolean,
    @JvmField val isSetup: Boolean = false) : Overlay()

/** The multiview screen over the items picked for it, as they were when it was asked for. */
class Multiview(@JvmField val items: List<*>) : Overlay()
