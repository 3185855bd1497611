/*
 * Drives ExtractorWrapper with a RecordingOutput and compares what track returns against the
 * tracks recorded there. A second wrapper, declaring only a text track, checks the flag endTracks
 * sets when nothing else exists.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** ExtractorWrapper type 5: text tracks go through one text output each, other tracks straight on. */
@RunWith(RobolectricTestRunner.class)
public class ExtractorWrapperTest {
    @Test
    public void textTracksAreWrappedOnceAndMarkedWhenOtherTracksExist() {
        RecordingOutput output = new RecordingOutput();
        ExtractorWrapper wrapper = new ExtractorWrapper(output, ParserFactories.DEFAULT);
        TrackSink text = wrapper.track(3, 3);
        assertTrue(text instanceof TextTrackOutput);
        // Asking again for id 3 and type 3 returns the same wrapper rather than a new one.
        assertSame(text, wrapper.track(3, 3));
        TrackSink video = wrapper.track(1, 2);
        // A type-2 track is the output's own track for id 1, with nothing between.
        assertSame(output.tracks.get(1), video);

        wrapper.endTracks();
        assertTrue(output.tracksEnded);
        assertTrue(((TextTrackOutput) text).hasOtherTracks);

        ExtractorWrapper textOnly = new ExtractorWrapper(new RecordingOutput(), ParserFactories.DEFAULT);
        TrackSink only = textOnly.track(0, 3);
        textOnly.endTracks();
        assertFalse(((TextTrackOutput) only).hasOtherTracks);
    }
}
