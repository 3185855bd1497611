/*
 * Feeds PitchTracker one mono buffer of a periodic float signal and checks that its period search
 * returns the signal's repeat length, with a near-zero best score and an alternative score above
 * 0.1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import org.junit.Test;

public class PitchTrackerTest {

    @Test
    public void periodSearchFindsThePeriodOfATone() {
        PitchConfig config = new PitchConfig();
        config.channels = 1;
        config.size = 400;
        PitchTracker tracker = new PitchTracker(config);
        // A 441 Hz tone with an overtone, sampled at 44.1 kHz: it repeats every 100 samples.
        ByteBuffer frames = ByteBuffer.allocate(4 * 400);
        // Taking i % 100 makes the samples repeat exactly every 100, so samples 0 to 99, 100 to
        // 199 and so on are identical.
        for (int i = 0; i < 400; i++) {
            double phase = 2 * Math.PI * (i % 100) / 100;
            frames.putFloat((float) (0.6 * Math.sin(phase) + 0.3 * Math.sin(3 * phase)));
        }
        frames.flip();
        // 400 floats of 4 bytes make 1600 bytes; readValues consumes all of them, moving the
        // buffer's position to its end.
        tracker.readValues(4 * 400, frames);
        assertEquals(1600, frames.position());

        // The search range 40 to 150 holds 100 but not its double 200, so 100 is the only exact
        // repeat in range.
        assertEquals(100, tracker.estimatePeriod(0, 40, 150));
        assertTrue(tracker.bestScore < 1e-6);
        assertTrue(tracker.altScore > 0.1);
    }
}
