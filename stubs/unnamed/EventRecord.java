/*
 * Stands in for the media player library's event message: a scheme URI and value naming the event,
 * its duration and id, and the message bytes.
 */
package unnamed;

public final class EventRecord implements SampleMetadataProvider {
    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public EventRecord(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }
}
