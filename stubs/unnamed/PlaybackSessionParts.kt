/*
 * Stand-ins for the media player library's pieces that the first-commit SelectionTracker (the
 * playback-session manager), TrackGroupCreator (a track-selection step) and PairDispatchTask (an
 * event forwarded from a source list) name: IdGenerator the session-id supplier, Slot a session,
 * DeviceInfo/PlatformInfo the device summary, TrackSet a track group (MediaTrackGroup under this
 * name), TrackSelector and SelectionParams the selector and its parameters, TrackFilter and
 * TrackCandidate one audio track's selection inputs, DispatchHost/DispatchOwner/DispatchListener
 * the forwarding path, Payload and Sink the event's period and load details, Seed what a Sink is
 * made from. The stand-in player (StreamPlayer) plays without a session manager, track selector or source
 * list, so nothing builds these yet.
 */
package unnamed

import android.os.Build
import android.util.Base64
import java.util.function.Supplier

/** Media3's session-id supplier: kind 1 makes a fresh session id, 12 random bytes in URL-safe Base64. */
class IdGenerator(@JvmField val kind: Byte) : Supplier<Any?> {
    override fun get(): Any? = when (kind.toInt()) {
        1 -> ByteArray(12).let {
            SelectionTracker.RANDOM.nextBytes(it)
            Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_WRAP)
        }
        else -> throw IllegalStateException("no id supplier of kind $kind")
    }
}

/**
 * A playback session of owner: its id (key), its window (kind), the sequence number of that window
 * (seq, -1 until known), the ad period it is for (token; null for a content session), and whether
 * it has been reported created (seen) and active (emitted).
 */
class Slot(@JvmField val owner: SelectionTracker, @JvmField val key: String, @JvmField val kind: Int, token: Token?) {
    @JvmField var seq: Long = token?.seq ?: -1L
    @JvmField val token: Token? = if (token != null && token.isLive()) token else null
    @JvmField var seen = false
    @JvmField var emitted = false
}

/** The device in one line (device, model, maker, API level), as the library logs it. */
object DeviceInfo {
    @JvmField val summary: String = "${Build.DEVICE}, ${Build.MODEL}, ${Build.MANUFACTURER}, ${Build.VERSION.SDK_INT}"
}

/** The device summary under the name the session tracker reads it by. */
object PlatformInfo {
    @JvmField val DESCRIPTION: String = DeviceInfo.summary
}

/** A track group (MediaTrackGroup) under the name track selection gives it. */
class TrackSet(id: String, vararg formats: Format) : MediaTrackGroup(id, *formats)

/** The track selector. */
open class TrackSelector

/** The selector's parameters. */
open class SelectionParams

/** Whether an audio format stays within the channel counts selector allows under params. */
class TrackFilter(@JvmField val selector: TrackSelector, @JvmField val params: SelectionParams)

/** Builds the track candidates of one group (the selection step TrackGroupCreator is). */
interface TrackGroupFactory {
    fun createTrackGroup(rendererIndex: Int, group: TrackSet, formatSupport: IntArray): ValueList<*>
}

/** One track of a group as an audio selection weighs it: its renderer, group and index, support and filter. */
class TrackCandidate(
    @JvmField val rendererIndex: Int,
    @JvmField val group: TrackSet,
    @JvmField val trackIndex: Int,
    @JvmField val params: SelectionParams,
    @JvmField val formatSupport: Int,
    @JvmField val hasMappedVideoTracks: Boolean,
    @JvmField val withinChannelLimits: TrackFilter,
    @JvmField val mixedMimeTypeSupport: Int,
)

/** An event's period, as a source list forwards it. */
interface Payload

/** Seed of a Sink. */
open class Seed(@JvmField val kind: Byte)

/** An event's load details, as a source list forwards them. */
open class Sink(@JvmField val seed: Seed?, @JvmField val kind: Byte)

/** Gets the events a source list forwards: the first and second kinds PairDispatchTask posts. */
interface DispatchListener {
    fun dispatchFirst(windowIndex: Int?, periodId: Payload?, sink: Sink?, callback: Callback?)
    fun dispatchSecond(windowIndex: Int?, periodId: Payload?, sink: Sink?, callback: Callback?)
}

/** The source list whose listener forwarded events go to. */
class DispatchOwner(@JvmField val listener: DispatchListener)

/** A child source's event forwarder within its owner. */
class DispatchHost(@JvmField val owner: DispatchOwner)
