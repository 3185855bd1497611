/*
 * Declares source preparation on a looper, period creation and format support checks, with no-op
 * prepare and release hooks and a shared DEFAULT instance.
 */
package unnamed;

import android.os.Looper;

public interface MediaSourceHost {

    DefaultMediaSourceHost DEFAULT = new DefaultMediaSourceHost();

    default void onRelease() {}

    void prepareSource(Looper looper, LogSessionHolder logSessionHolder);

    EmojiHolder createPeriod(HostEventDispatcher periodId, TrackFormat allocator);

    int getFormatSupport(TrackFormat format);

    default void onPrepare() {}
}
