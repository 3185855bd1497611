/*
 * Stand-in for the event PlayerEventListener hears, under the short name the file uses; nothing in
 * the files reads a member of it.
 */
package unnamed;

public class PlayerEvent {
}
