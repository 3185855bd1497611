/*
 * Stands in for the media player library's playback error: j is its error code (2004 a bad HTTP
 * status, 2001 a failed connection, 3003 an unsupported container, 1002 behind the live window).
 */
package unnamed;

public final class PlaybackException extends Exception {
    public final int j;

    public PlaybackException(String message, int errorCode) {
        super(message);
        this.j = errorCode;
    }
}
