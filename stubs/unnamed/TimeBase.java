/*
 * Stands in for the media player library's clock: DEFAULT reads the system's elapsedRealtime.
 */
package unnamed;

import android.os.SystemClock;

public interface TimeBase {
    TimeBase DEFAULT = SystemClock::elapsedRealtime;

    long elapsedRealtime();
}
