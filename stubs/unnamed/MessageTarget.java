/*
 * Stands in for the media player library's target of a player message: what handles it on the
 * playback thread; the files call none of its members.
 */
package unnamed;

public interface MessageTarget {
}
