/*
 * Stand-in for the media player library's Log under the short name some files use: w writes a
 * warning to the Android log.
 */
package unnamed

import android.util.Log

@Suppress("ClassName")
object xh3 {
    @JvmStatic fun w(tag: String, message: String) { Log.w(tag, message) }
}
