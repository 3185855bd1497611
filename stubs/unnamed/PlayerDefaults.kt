/*
 * Stands in for the media player library's empty tracks, the track state before a stream is read.
 */
package unnamed

object PlayerDefaults {
    @JvmField val EMPTY = Tracks(emptyList())
}
