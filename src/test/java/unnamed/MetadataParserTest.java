/*
 * Checks MetadataParser on two hand-built inputs: an application information table built by ait
 * from a table id, URL base and location, and an event message of null-terminated strings, two
 * 32-bit fields and a payload. The table test reads back the joined URL and the control code and
 * shows that another table id decodes to null; the event test reads each field back unchanged.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;
import org.junit.Test;

public class MetadataParserTest {

    // An application information table with one application: a transport descriptor (protocol 3)
    // carrying the URL base, and a location descriptor carrying the rest of the URL.
    private static byte[] ait(int tableId, String base, String location) {
        // The base's length goes in a single byte ahead of its text, so a base of 256 characters
        // or more would have its length cut to the low 8 bits.
        byte[] transport = new MediaBytes().add(0, 3, 0, base.length()).add(base).add(0).toArray();
        // Tag 2 wraps the transport body and tag 21 the location, each tag followed by its body's
        // length in one byte.
        byte[] descriptors = new MediaBytes().add(2, transport.length).addBytes(transport)
                .add(21, location.length()).add(location).toArray();
        // The descriptor loop length is split over two bytes as 12 bits: its high four bits go
        // under 0xF0, its low byte follows.
        byte[] application = new MediaBytes().addInt(1).add(0, 2).add(1)
                .add(0xF0 | descriptors.length >> 8, descriptors.length & 0xFF).addBytes(descriptors).toArray();
        // The 9 counts the seven bytes written after the length field plus the two-byte
        // application loop length, and the 4 is the zero trailer from addInt(0); one application
        // of N bytes gives a section length of N + 13.
        int sectionLength = 9 + application.length + 4;
        return new MediaBytes().add(tableId, 0xB0 | sectionLength >> 8, sectionLength & 0xFF)
                .add(0, 16, 0xC1, 0, 0, 0xF0, 0)
                .add(0xF0 | application.length >> 8, application.length & 0xFF).addBytes(application)
                .addInt(0).toArray();
    }

    @Test
    public void applicationTableGivesTheUrlAndControlCode() {
        // Table id 116 decodes to one entry whose URL is the base followed by the location.
        MetadataBundle metadata = new MetadataParser((byte) 0).decode(new DecoderInput(), ByteBuffer.wrap(ait(116, "http://127.0.0.1/app/", "index.html")));
        AitEntry entry = (AitEntry) metadata.entries[0];
        assertEquals(1, metadata.entries.length);
        assertEquals("http://127.0.0.1/app/index.html", entry.url);
        assertEquals(1, entry.controlCode);
        // With table id 117 the same layout decodes to null.
        assertNull(new MetadataParser((byte) 0).decode(new DecoderInput(), ByteBuffer.wrap(ait(117, "http://127.0.0.1/", "a"))));
    }

    @Test
    public void eventMessageGivesItsFieldsAndPayload() {
        // Scheme and value are null-terminated strings, followed by a duration of 3000, an id and
        // a three-byte payload.
        byte[] message = new MediaBytes().add("urn:scte:scte35:2013:bin").add(0).add("1").add(0)
                .addInt(3000).addInt(0xFFFFFFF0L).add(9, 8, 7).toArray();
        EventRecord record = (EventRecord) new MetadataParser((byte) 1).decode(new DecoderInput(), ByteBuffer.wrap(message)).entries[0];
        assertEquals("urn:scte:scte35:2013:bin", record.schemeIdUri);
        assertEquals("1", record.value);
        assertEquals(3000, record.durationMs);
        // The id has its top bit set, so matching the long 0xFFFFFFF0L shows it is read as
        // unsigned rather than as a negative int.
        assertEquals(0xFFFFFFF0L, record.id);
        assertArrayEquals(new byte[] {9, 8, 7}, record.messageData);
    }
}
