/*
 * Stand-ins for the Media3 types the media-source host contract (MediaSourceHost) names and for
 * Compose's standard easing: called members only.
 */
package unnamed

/** Media3's DrmSessionManager.DRM_UNSUPPORTED: no DRM; a period is never made, formats need none. */
class DefaultMediaSourceHost : MediaSourceHost {
    override fun prepareSource(looper: android.os.Looper, logSessionHolder: LogSessionHolder) {}
    override fun createPeriod(periodId: HostEventDispatcher, allocator: TrackFormat): EmojiHolder? = null
    override fun getFormatSupport(format: TrackFormat): Int = if (format.drmInitData != null) 1 else 0
}

/** The event dispatcher a session is acquired with. */
class HostEventDispatcher

/** A track's format as the DRM host reads it: the DRM init data, or null for clear content. */
class TrackFormat(@JvmField val drmInitData: Any?)

/** Compose's Easing: maps a fraction of the time to a fraction of the change. */
fun interface Easing { fun transform(fraction: Float): Float }

object Easings {
    /** FastOutSlowIn: the cubic Bézier (0.4, 0, 0.2, 1). */
    @JvmField val standard: Easing = cubic(0.4f, 0f, 0.2f, 1f)

    private fun cubic(a: Float, b: Float, c: Float, d: Float) = Easing { fraction ->
        if (fraction <= 0f || fraction >= 1f) fraction else {
            fun curve(p1: Float, p2: Float, t: Float) = 3 * p1 * (1 - t) * (1 - t) * t + 3 * p2 * (1 - t) * t * t + t * t * t
            var low = 0f
            var high = 1f
            var t = fraction
            repeat(24) {
                t = (low + high) / 2
                if (curve(a, c, t) < fraction) low = t else high = t
            }
            curve(b, d, t)
        }
    }
}
