/*
 * Stands in for the media player library's timeline: the windows and periods a player plays,
 * here only the type, as the player stand-in (oh0) keeps one stream.
 */
package unnamed;

public abstract class Timeline {
}
