/*
 * Feeds AdtsExtractor hand-built ADTS audio, five frames of 100 payload bytes, with and without a
 * leading ID3 tag, and checks sniffing, the reported audio format, each sample's time and size,
 * and how a seek resets times. Track 0 of the recorded output is the audio, track 1 the ID3 data.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdtsExtractorTest {
    private static final int FRAMES = 5;
    private static final int PAYLOAD = 100;
    /**
     * One AAC frame holds 1024 samples; at 44100 Hz that is 1024000000 / 44100, which integer
     * division makes 23219 µs.
     */
    private static final long FRAME_US = 1024L * 1000000L / 44100;

    // AAC LC frames at 44.1 kHz in stereo, each a 7-byte header and a payload filled with its index.
    private static MediaBytes frames(MediaBytes bytes) {
        int length = PAYLOAD + 7;
        for (int frame = 0; frame < FRAMES; frame++) {
            // Sync word with no CRC, so a 7-byte header; AAC LC with rate index 4 (44.1 kHz);
            // channel config 2; frame length 107 split over three bytes as 0, 13 and 3 in the top
            // bits; all-ones buffer fullness; one raw block.
            bytes.add(0xFF, 0xF1, 1 << 6 | 4 << 2, 2 << 6 | length >> 11, length >> 3 & 0xFF, (length & 7) << 5 | 0x1F, 0xFC);
            for (int i = 0; i < PAYLOAD; i++) {
                bytes.add(frame);
            }
        }
        return bytes;
    }

    private static byte[] withId3Tag() {
        // An ID3v2.4 header with a synchsafe size of 20, then 20 body bytes, puts 30 bytes before
        // the first frame.
        return frames(new MediaBytes().add("ID3").add(4, 0, 0, 0, 0, 0, 20).addBytes(new byte[20])).toArray();
    }

    @Test
    public void sniffAcceptsFramesWithOrWithoutLeadingId3TagAndRejectsOtherBytes() throws Exception {
        assertTrue(new AdtsExtractor(0).sniff(MediaBytes.input(frames(new MediaBytes()).toArray())));
        AdtsExtractor extractor = new AdtsExtractor(0);
        assertTrue(extractor.sniff(MediaBytes.input(withId3Tag())));
        assertEquals(30, extractor.firstFrameOffset);
        // Zero bytes hold no sync word, so nothing is found.
        assertFalse(new AdtsExtractor(0).sniff(MediaBytes.input(new byte[9000])));
    }

    @Test
    public void readHandsEachFramePayloadToTheAudioTrackWithItsTime() throws Exception {
        RecordingOutput output = MediaBytes.extract(new AdtsExtractor(0), frames(new MediaBytes()).toArray());
        RecordingOutput.Track audio = output.tracks.get(0);
        assertEquals("audio/mp4a-latm", audio.format.p);
        assertEquals(44100, audio.format.sampleRate);
        assertEquals(2, audio.format.channelCount);
        assertEquals("mp4a.40.2", audio.format.codecs);
        assertTrue(output.tracksEnded);
        assertTrue(output.seekMap instanceof UnseekableMap);
        assertEquals(FRAMES, audio.samples.size());
        for (int frame = 0; frame < FRAMES; frame++) {
            // Each sample reads time, flags 1 and size: frame n starts at n × 23219 µs and carries
            // only its 100 payload bytes.
            assertArrayEquals(new long[] {frame * FRAME_US, 1, PAYLOAD}, audio.samples.get(frame));
            assertEquals(frame, audio.sampleBytes.get(frame)[PAYLOAD - 1]);
        }
        assertTrue(output.tracks.get(1).samples.isEmpty());
    }

    @Test
    public void leadingId3TagGoesToTheId3TrackAndFramesStillFollow() throws Exception {
        RecordingOutput output = MediaBytes.extract(new AdtsExtractor(0), withId3Tag());
        RecordingOutput.Track id3 = output.tracks.get(1);
        assertEquals("application/id3", id3.format.p);
        // The whole 30-byte tag becomes one sample at time 0, and audio times still start from
        // zero.
        assertArrayEquals(new long[] {0, 1, 30}, id3.samples.get(0));
        assertEquals(FRAMES, output.tracks.get(0).samples.size());
        assertArrayEquals(new long[] {FRAME_US, 1, PAYLOAD}, output.tracks.get(0).samples.get(1));
    }

    @Test
    public void seekRestartsTimesFromTheSeekTime() throws Exception {
        byte[] data = frames(new MediaBytes()).toArray();
        AdtsExtractor extractor = new AdtsExtractor(0);
        RecordingOutput output = MediaBytes.extract(extractor, data);
        // The same output receives a second pass after the seek, so samples from index FRAMES on
        // count from 1000000 µs.
        extractor.seek(0, 1000000L);
        MediaBytes.readAll(extractor, MediaBytes.input(data));
        RecordingOutput.Track audio = output.tracks.get(0);
        assertEquals(2 * FRAMES, audio.samples.size());
        assertEquals(1000000L, audio.samples.get(FRAMES)[0]);
        assertEquals(1000000L + FRAME_US, audio.samples.get(FRAMES + 1)[0]);
    }
}
