/*
 * Stand-ins for the media player library's media-source side under the names the first-commit
 * player files use (ForwardingTimeline, ClippingMediaSource, OffsetMediaPeriod): PlaybackSource a
 * media source (PlayableSource the same under the clipping builder's name), CompositeSource the
 * base of a source made of child sources, SourceCaller the caller a prepared source reports its
 * timeline to, Window2 and RecentQueue a timeline's window and period, TimelineWrapper a timeline
 * over another, ClippingTimeline the clipped one, PeriodId a period's id (Token under the session
 * tracker's name), PlaybackPeriod a media period and PlaybackPeriodCallback its callback,
 * LoadableSource a loader that asks to go on loading, ClippingMediaPeriod a period kept inside
 * clip bounds. The stand-in player (StreamPlayer) plays a URL without sources, so nothing builds these yet;
 * they do the work their callers expect of them. Sample streams, track selections and allocators
 * are types passed through: no sample reading exists here.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.io.IOException

/** The library's "unset time" and "end of source" markers, as the files spell them. */
private const val TIME_UNSET = -9223372036854775807L
private const val END_OF_SOURCE = Long.MIN_VALUE

/** Told the timeline of a source it prepared, each time the source has a new one. */
fun interface SourceCaller {
    fun onSourceInfoRefreshed(source: PlaybackSource, timeline: Timeline)
}

/** A media source: prepared by its callers, it publishes timelines and hands out periods. */
interface PlaybackSource {
    fun getTimeline(): Timeline?
    fun getMediaItem(): MediaEntry?
    fun isSingleWindow(): Boolean

    /** The first caller prepares the source; a later one is told the timeline it has now. */
    fun prepareSource(caller: SourceCaller, transfer: TransferCallback?)
    fun prepareSourceInternal(transfer: TransferCallback?)
    fun createPeriod(id: PeriodId?, allocator: BufferAllocator?, startPositionUs: Long): PlaybackPeriod
    fun releasePeriod(period: PlaybackPeriod)
    fun maybeThrowSourceInfoRefreshError()

    /** The last caller's release releases the source. */
    fun releaseSource(caller: SourceCaller)
    fun releaseSourceInternal()
}

/** A media source under the name the clipping builder gives the source it clips. */
interface PlayableSource : PlaybackSource

/** The media item a source plays. */
open class MediaEntry

/** Told of the bytes a source's loads move; nothing here loads bytes, so nothing reports to it. */
interface TransferObserver

/** A transfer listener under the name a source's own prepare takes it by. */
interface TransferCallback : TransferObserver

/** Where a period's buffers come from. */
interface BufferAllocator

/**
 * A source made of child sources: it keeps its callers and publishes its timeline to them
 * (refreshSourceInfo), prepares each child under an id (prepareChild) and hears the child's
 * timelines (onChildSourceRefreshed), and releases the children when its last caller lets it go.
 */
abstract class CompositeSource : PlaybackSource {
    /** Made on prepare, on the looper the source was prepared on. */
    @JvmField var handler: Handler? = null
    private val callers = ArrayList<SourceCaller>()
    private val children = LinkedHashMap<Int?, Pair<PlaybackSource, SourceCaller>>()
    private var transfer: TransferCallback? = null
    private var published: Timeline? = null

    override fun prepareSource(caller: SourceCaller, transfer: TransferCallback?) {
        callers.add(caller)
        if (callers.size == 1) {
            this.transfer = transfer
            prepareSourceInternal(transfer)
        } else {
            published?.let { caller.onSourceInfoRefreshed(this, it) }
        }
    }

    override fun prepareSourceInternal(transfer: TransferCallback?) = onPrepare(transfer)

    abstract fun onPrepare(listener: TransferObserver?)

    /** Publishes a new timeline to every caller. */
    fun refreshSourceInfo(timeline: Timeline) {
        published = timeline
        for (caller in ArrayList(callers)) caller.onSourceInfoRefreshed(this, timeline)
    }

    /** Prepares child under id; its timelines come back through onChildSourceRefreshed. */
    fun prepareChild(id: Int?, child: PlaybackSource) {
        FlowFactory.checkState(!children.containsKey(id))
        val caller = SourceCaller { source, timeline -> onChildSourceRefreshed(id, source, timeline) }
        children[id] = Pair(child, caller)
        child.prepareSource(caller, transfer)
    }

    abstract fun onChildSourceRefreshed(id: Int?, source: PlaybackSource, timeline: Timeline)

    /** How a child's period index, media duration and period id read in this source's terms. */
    open fun mapPeriodIndex(periodIndex: Int, id: Int?): Int = periodIndex
    open fun mapPeriodDuration(id: Int?, duration: Long): Long = duration
    open fun mapWindow(id: Int?, window: PeriodId?): PeriodId? = window

    override fun maybeThrowSourceInfoRefreshError() {
        for ((child, _) in children.values) child.maybeThrowSourceInfoRefreshError()
    }

    override fun releaseSource(caller: SourceCaller) {
        callers.remove(caller)
        if (callers.isEmpty()) {
            published = null
            transfer = null
            releaseSourceInternal()
        }
    }

    override fun releaseSourceInternal() {
        for ((child, caller) in children.values) child.releaseSource(caller)
        children.clear()
    }
}

/** The library's utilities the sources call: a handler on the current looper. */
object Utils {
    @JvmStatic fun createHandler(callback: Handler.Callback?): Handler = Handler(Looper.myLooper()!!, callback)
}

/** How a clipping source is built: the source it clips and its clip settings. */
class ClippingSourceSpec(@JvmField val source: Any?, @JvmField val settings: Any?)

/** A clip's settings: its length from the start of the source's first window (END_OF_SOURCE: to the end). */
class ClippingSettings(@JvmField val durationUs: Long)

/** The clip a clipping source applies, from its settings. */
class ClippingConfiguration(settings: ClippingSettings) {
    @JvmField val durationUs: Long = settings.durationUs
}

/** A timeline's window: where it starts in its first period, how long it is, and how it can be played. */
class Window2 {
    @JvmField var positionInFirstPeriodUs = 0L
    @JvmField var durationUs = TIME_UNSET
    @JvmField var defaultPositionUs = 0L
    @JvmField var isSeekable = false
    @JvmField var isDynamic = false
    @JvmField var isPlaceholder = false

    fun set(positionInFirstPeriodUs: Long, durationUs: Long, isSeekable: Boolean, isDynamic: Boolean): Window2 {
        this.positionInFirstPeriodUs = positionInFirstPeriodUs
        this.durationUs = durationUs
        this.isSeekable = isSeekable
        this.isDynamic = isDynamic
        isPlaceholder = false
        defaultPositionUs = 0L
        return this
    }
}

/**
 * A timeline's period: its id, the window it is in (kind), its length, its position in that
 * window, and the times of its ad groups; add gives the time of one ad group.
 */
class RecentQueue {
    @JvmField var uid: Any? = null
    @JvmField var kind = 0
    @JvmField var durationUs = TIME_UNSET
    @JvmField var positionInWindowUs = 0L
    @JvmField var adGroupTimesUs = LongArray(0)

    fun set(uid: Any?, windowIndex: Int, durationUs: Long, positionInWindowUs: Long): RecentQueue {
        this.uid = uid
        kind = windowIndex
        this.durationUs = durationUs
        this.positionInWindowUs = positionInWindowUs
        return this
    }

    fun add(adGroupIndex: Int): Long = adGroupTimesUs[adGroupIndex]
}

/** A timeline that hands every question on to the timeline it wraps. */
open class TimelineWrapper(@JvmField val timeline: Timeline) : Timeline() {
    override fun getWindowCount(): Int = timeline.windowCount
    override fun getWindow(windowIndex: Int, window: Window2): Window2 = timeline.getWindow(windowIndex, window)
    override fun getPeriodCount(): Int = timeline.periodCount
    override fun getPeriod(periodIndex: Int, period: RecentQueue): RecentQueue = timeline.getPeriod(periodIndex, period)
    override fun getIndexOfPeriod(uid: Any?): Int = timeline.getIndexOfPeriod(uid)
}

/** Why a clip cannot be made: 0 the timeline has other than one period, 1 it can't seek to the start, 2 the start is past the end. */
class IllegalClippingException(@JvmField val reason: Int) : IOException(
    when (reason) {
        0 -> "invalid period count"
        1 -> "not seekable to start"
        else -> "start exceeds end"
    }
)

/**
 * A one-period timeline clipped to startUs..endUs of its window (endUs END_OF_SOURCE: to the
 * window's end): its window starts startUs later and lasts endUs - startUs, and its period sits
 * that much earlier in it.
 */
class ClippingTimeline @Throws(IllegalClippingException::class) constructor(timeline: Timeline, startUs: Long, endUs: Long) : TimelineWrapper(timeline) {
    private val startUs: Long
    private val endUs: Long
    private val durationUs: Long
    private val isDynamic: Boolean

    init {
        if (timeline.periodCount != 1) throw IllegalClippingException(0)
        val window = timeline.getWindow(0, Window2())
        val start = maxOf(0L, startUs)
        if (!window.isPlaceholder && start != 0L && !window.isSeekable) throw IllegalClippingException(1)
        var end = if (endUs == END_OF_SOURCE) window.durationUs else maxOf(0L, endUs)
        if (window.durationUs != TIME_UNSET) {
            if (end > window.durationUs) end = window.durationUs
            if (start > end) throw IllegalClippingException(2)
        }
        this.startUs = start
        this.endUs = end
        durationUs = if (end == TIME_UNSET) TIME_UNSET else end - start
        isDynamic = window.isDynamic && (end == TIME_UNSET || (window.durationUs != TIME_UNSET && end == window.durationUs))
    }

    override fun getWindow(windowIndex: Int, window: Window2): Window2 {
        timeline.getWindow(0, window)
        window.positionInFirstPeriodUs += startUs
        window.durationUs = durationUs
        window.isDynamic = isDynamic
        if (window.defaultPositionUs != TIME_UNSET) {
            window.defaultPositionUs = maxOf(window.defaultPositionUs, startUs)
            if (endUs != TIME_UNSET) window.defaultPositionUs = minOf(window.defaultPositionUs, endUs)
            window.defaultPositionUs -= startUs
        }
        return window
    }

    override fun getPeriod(periodIndex: Int, period: RecentQueue): RecentQueue {
        timeline.getPeriod(0, period)
        val positionInClippedWindowUs = period.positionInWindowUs - startUs
        val periodDurationUs = if (durationUs == TIME_UNSET) TIME_UNSET else durationUs + positionInClippedWindowUs
        return period.set(period.uid, 0, periodDurationUs, positionInClippedWindowUs)
    }
}

/**
 * A period's id: the period's uid (ref), the sequence number of its window (seq), and for an ad
 * the ad group (major) and the ad in it (minor); nextAdGroup is the next ad group of a content
 * period. isLive tells an ad period.
 */
open class PeriodId(
    @JvmField val ref: Any?,
    @JvmField val major: Int,
    @JvmField val minor: Int,
    @JvmField val seq: Long,
    @JvmField val nextAdGroup: Int,
) {
    fun isLive(): Boolean = major != -1

    override fun equals(other: Any?): Boolean =
        other is PeriodId && ref == other.ref && major == other.major && minor == other.minor && seq == other.seq && nextAdGroup == other.nextAdGroup

    override fun hashCode(): Int = ((((527 + (ref?.hashCode() ?: 0)) * 31 + major) * 31 + minor) * 31 + seq.toInt()) * 31 + nextAdGroup
}

/** A period's id as the playback-session tracker builds it: a content period, or one before an ad group. */
class Token : PeriodId {
    constructor(seq: Long, ref: Any?) : super(ref, -1, -1, seq, -1)
    constructor(ref: Any?, seq: Long, nextAdGroup: Int) : super(ref, -1, -1, seq, nextAdGroup)
}

/** A sample stream a period reads its samples from; no sample reading exists here. */
interface SampleSource

/** A period's sample stream seen offsetUs later. */
class OffsetSampleSource(@JvmField val source: SampleSource, @JvmField val offsetUs: Long) : SampleSource

/** A track selection handed to a period. */
interface TrackChoice

/** The track groups of a period (MediaTrackGroupArray under the name the period wrappers use). */
class TrackGroupList(vararg groups: MediaTrackGroup?) : MediaTrackGroupArray(*groups)

/** How a seek may be moved to a nearby sync point. */
open class SeekSettings

/** A loader that is asked to go on loading, and tells how far it has loaded. */
interface LoadableSource {
    fun isLoading(): Boolean
    fun continueLoading(state: SnapshotState): Boolean
    fun bufferedPositionUs(): Long
    fun nextLoadPositionUs(): Long
    fun reevaluateBuffer(positionUs: Long)
}

/** A media period: prepared with a callback, it selects tracks and seeks within its media. */
interface PlaybackPeriod : LoadableSource {
    fun prepare(callback: PlaybackPeriodCallback, positionUs: Long)
    fun maybeThrowPrepareError()
    fun trackGroups(): TrackGroupList?
    fun selectTracks(selections: Array<TrackChoice?>, mayRetain: BooleanArray, streams: Array<SampleSource?>, resetFlags: BooleanArray, positionUs: Long): Long
    fun discardBuffer(positionUs: Long)
    fun readDiscontinuity(): Long
    fun seekToUs(positionUs: Long): Long
    fun adjustedSeekPositionUs(positionUs: Long, seekSettings: SeekSettings?): Long
    fun maybeThrowStreamError()
}

/**
 * What a media period tells once prepared, and (as a loader's callback) when it asks to go on
 * loading; a loader's callback takes that call as unregisterListener too, one call under two names.
 */
interface PlaybackPeriodCallback : LoaderCallback {
    fun onPrepared(period: PlaybackPeriod)
    override fun onContinueLoadingRequested(source: LoadableSource)
    override fun unregisterListener(source: LoaderSource) = onContinueLoadingRequested(source)
}

/**
 * A period kept inside startUs..endUs (endUs END_OF_SOURCE: to the end) of the period it wraps:
 * seeks and positions are held inside those bounds, loading ends at endUs, and a clipping failure
 * set on it is thrown as its prepare error. It stands between the wrapped period and the callback.
 */
class ClippingMediaPeriod(
    @JvmField val mediaPeriod: PlaybackPeriod,
    @JvmField val enableInitialDiscontinuity: Boolean,
    @JvmField var startUs: Long,
    @JvmField var endUs: Long,
    @JvmField val flags: Int,
) : PlaybackPeriod, PlaybackPeriodCallback {
    @JvmField var clippingError: IllegalClippingException? = null
    private var callback: PlaybackPeriodCallback? = null
    private var pendingDiscontinuityUs = if (enableInitialDiscontinuity) startUs else TIME_UNSET

    private fun clip(positionUs: Long): Long {
        val atLeastStart = maxOf(positionUs, startUs)
        return if (endUs == END_OF_SOURCE) atLeastStart else minOf(atLeastStart, endUs)
    }

    private fun endClipped(positionUs: Long): Long =
        if (positionUs == END_OF_SOURCE || (endUs != END_OF_SOURCE && positionUs >= endUs)) END_OF_SOURCE else positionUs

    override fun prepare(callback: PlaybackPeriodCallback, positionUs: Long) {
        this.callback = callback
        mediaPeriod.prepare(this, positionUs)
    }

    override fun maybeThrowPrepareError() {
        clippingError?.let { throw it }
        mediaPeriod.maybeThrowPrepareError()
    }

    override fun trackGroups(): TrackGroupList? = mediaPeriod.trackGroups()

    override fun selectTracks(selections: Array<TrackChoice?>, mayRetain: BooleanArray, streams: Array<SampleSource?>, resetFlags: BooleanArray, positionUs: Long): Long =
        clip(mediaPeriod.selectTracks(selections, mayRetain, streams, resetFlags, positionUs))

    override fun discardBuffer(positionUs: Long) = mediaPeriod.discardBuffer(positionUs)

    override fun reevaluateBuffer(positionUs: Long) = mediaPeriod.reevaluateBuffer(positionUs)

    override fun readDiscontinuity(): Long {
        if (pendingDiscontinuityUs != TIME_UNSET) {
            val discontinuityUs = pendingDiscontinuityUs
            pendingDiscontinuityUs = TIME_UNSET
            val inner = readDiscontinuity()
            return if (inner != TIME_UNSET) inner else discontinuityUs
        }
        val discontinuityUs = mediaPeriod.readDiscontinuity()
        return if (discontinuityUs == TIME_UNSET) TIME_UNSET else clip(discontinuityUs)
    }

    override fun bufferedPositionUs(): Long = endClipped(mediaPeriod.bufferedPositionUs())

    override fun nextLoadPositionUs(): Long = endClipped(mediaPeriod.nextLoadPositionUs())

    override fun seekToUs(positionUs: Long): Long {
        pendingDiscontinuityUs = TIME_UNSET
        return clip(mediaPeriod.seekToUs(clip(positionUs)))
    }

    override fun adjustedSeekPositionUs(positionUs: Long, seekSettings: SeekSettings?): Long {
        if (positionUs == startUs) return startUs
        return clip(mediaPeriod.adjustedSeekPositionUs(positionUs, seekSettings))
    }

    override fun continueLoading(state: SnapshotState): Boolean = mediaPeriod.continueLoading(state)

    override fun isLoading(): Boolean = mediaPeriod.isLoading()

    override fun maybeThrowStreamError() = mediaPeriod.maybeThrowStreamError()

    override fun onPrepared(period: PlaybackPeriod) {
        callback!!.onPrepared(this)
    }

    override fun onContinueLoadingRequested(source: LoadableSource) {
        callback!!.onContinueLoadingRequested(this)
    }
}
