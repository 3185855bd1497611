/*
 * Tests HeicExtractor against small HEIC files that are built byte by byte with MediaBytes. Each
 * file is an ftyp box, an empty meta box and a motion-photo box that holds a complete MP4 stream.
 * The first test extracts the whole file and checks the image track's motion-photo offsets and the
 * single video sample. The second test checks that a skip inside the embedded stream turns into a
 * seek at an absolute file position, and that sniff rejects another brand.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HeicExtractorTest {
    /**
     * The payload of the embedded mdat box; it is expected to come back as one video sample.
     */
    private static final byte[] VIDEO = {1, 2, 3, 4, 5};

    // An ftyp box of the given brand, a 16-byte meta box, then the motion-photo box holding an
    // MP4 stream: its ftyp box followed by the given boxes.
    private static byte[] heic(String brand, MediaBytes embeddedBoxes) {
        // The embedded stream starts with a 16-byte ftyp box: a size of 16, "ftypisom", and four
        // zero bytes.
        byte[] embedded = new MediaBytes().addInt(16).add("ftypisom").addInt(0).addBytes(embeddedBoxes.toArray()).toArray();
        // The outer ftyp box takes 20 bytes and the meta box 16, so 36 bytes come before the mpvd
        // box. The mpvd header adds 8 more, so the embedded MP4 begins at byte 44.
        return new MediaBytes().addInt(20).add("ftyp").add(brand).addInt(0).add("mif1")
                .addInt(16).add("meta").addInt(0).addInt(0)
                .addInt(8 + embedded.length).add("mpvd").addBytes(embedded).toArray();
    }

    @Test
    public void motionPhotoBoxIsPublishedAndItsVideoReadFromThePayload() throws Exception {
        byte[] file = heic("heic", new MediaBytes().addInt(8 + VIDEO.length).add("mdat").addBytes(VIDEO));
        HeicExtractor extractor = new HeicExtractor();
        assertTrue(extractor.sniff(MediaBytes.input(file)));
        RecordingOutput output = MediaBytes.extract(extractor, file);

        // Output tracks are looked up by id; the image is expected on track 1024 and the video on
        // track 0.
        RecordingOutput.Track image = output.tracks.get(1024);
        assertEquals("image/heic", image.format.p);
        MotionPhotoInfo info = (MotionPhotoInfo) image.format.metadata.entries[0];
        assertEquals(36, info.photoSize);
        assertEquals(44, info.videoStartPosition);
        // The video runs from byte 44 to the end of the file.
        assertEquals(file.length - 44, info.videoSize);

        RecordingOutput.Track video = output.tracks.get(0);
        assertEquals("video/mp4", video.format.containerMimeType);
        assertEquals(1, video.samples.size());
        assertArrayEquals(VIDEO, video.sampleBytes.get(0));
        assertTrue(output.tracksEnded);
    }

    @Test
    public void seekPositionFromTheEmbeddedStreamIsMadeAbsoluteAndOtherBrandsAreRejected() throws Exception {
        // A free box that declares 300000 payload bytes the file does not contain, so the
        // extractor cannot read past it and has to ask for a seek.
        byte[] file = heic("heic", new MediaBytes().addInt(8 + 300000).add("free"));
        HeicExtractor extractor = new HeicExtractor();
        extractor.init(new RecordingOutput());
        SeekPosition seekPosition = new SeekPosition();
        DefaultMediaInput input = MediaBytes.input(file);
        int result;
        // read is called again while it returns 0; the first other result ends the loop.
        while ((result = extractor.read(input, seekPosition)) == 0) {
        }
        assertEquals(1, result);
        // The embedded stream asks to skip to its own offset 16 + 8 + 300000, past its ftyp box
        // and the free box; adding the 44 bytes before the stream gives the file position.
        assertEquals(44 + 16 + 8 + 300000, seekPosition.position);

        // The file differs only in its ftyp brand, and sniff rejects "avif".
        assertFalse(new HeicExtractor().sniff(MediaBytes.input(heic("avif", new MediaBytes()))));
    }
}
