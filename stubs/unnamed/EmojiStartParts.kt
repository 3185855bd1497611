/*
 * Stand-ins for the small library types the emoji start-up files (EmojiInitTask, SourcePair,
 * EmojiCompatInitializer, ContextHolder) and LogSessionHolder name: called members only.
 */
package unnamed

import android.graphics.Canvas
import android.media.metrics.LogSessionId

/** Emoji2's load binding: the holder whose delegate keeps the result, the loader, the loaded flag. */
class PrimarySource(@JvmField val holder: Any?, @JvmField val loader: Any?, @JvmField val flag: Any?)
class SecondarySource

/** The outcome of an emoji load: whether the metadata is there. */
class EmojiResult(@JvmField val loaded: Boolean)

/** Emoji2's metadata-loader callback. */
interface LoadCallback {
    fun onLoaded(result: Any?)
    fun onFailed(cause: Throwable?)
}

/** The box LogSessionHolder keeps its LogSessionId in (API 31 and later). */
class LogSessionIdBox { @JvmField var id: LogSessionId? = null }

/** A draw context: the canvas drawn into and the size of the area, packed as two floats. */
abstract class ContextBase {
    companion object {
        /** The scope scroll capture maps bounds through, over the root's coordinates. */
        @JvmStatic fun scopeOf(root: LayoutCoords): CaptureScope = CaptureScope(root)
    }
}
class AppContext(@JvmField val canvas: Canvas, @JvmField var size: Long)
