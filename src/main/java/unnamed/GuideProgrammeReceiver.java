/*
 * Receives the programmes the guide reader finds, one call each: the guide channel id, start and
 * stop in milliseconds since 1970, title and description (null when there is none).
 */
package unnamed;

public interface GuideProgrammeReceiver {
    void a(String channel, long start, long stop, String title, String description);
}
