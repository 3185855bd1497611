/*
 * Tests FixedHeaderExtractor, built from a two-byte header value, its length and a MIME type. A
 * file starting with those bytes is sniffed and extracted as one sample holding the whole file,
 * and a file with other bytes is refused.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FixedHeaderExtractorTest {

    @Test
    public void fileWithTheHeaderBecomesOneSampleOfItsType() throws Exception {
        // The header bytes 0x89 0x50, then 3000 zero bytes and a final 7: 3003 bytes in all.
        byte[] file = new MediaBytes().add(0x89, 0x50).addBytes(new byte[3000]).add(7).toArray();
        FixedHeaderExtractor extractor = new FixedHeaderExtractor(0x8950, 2, "Image/PNG");
        assertTrue(extractor.sniff(MediaBytes.input(file)));
        RecordingOutput output = MediaBytes.extract(extractor, file);

        // The extractor's single track is recorded under id 1024.
        RecordingOutput.Track track = output.tracks.get(1024);
        // The type was given as Image/PNG and is stored in lower case.
        assertEquals("image/png", track.format.p);
        assertEquals(1, track.samples.size());
        // The one sample record ends with the full file length, 3003.
        assertArrayEquals(new long[] {0, 1, file.length}, track.samples.get(0));
        assertArrayEquals(file, track.sampleBytes.get(0));
        assertTrue(output.seekMap instanceof UnseekableMap);
    }

    @Test
    public void fileWithoutTheHeaderIsRejected() throws Exception {
        byte[] file = new MediaBytes().add(0xFF, 0xD8, 0xFF).toArray();
        // The first two bytes, 0xFF 0xD8, don't match 0x8950.
        assertFalse(new FixedHeaderExtractor(0x8950, 2, "image/png").sniff(MediaBytes.input(file)));
    }
}
