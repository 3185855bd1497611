/*
 * Stands in for the media player library's timeline: the windows a player plays and the periods
 * they are made of. EMPTY has none; isDone tells an empty timeline, lookup finds a period by its
 * uid. The player stand-in (StreamPlayer) keeps one stream and builds none; the media-source stand-ins
 * (MediaSourceParts.kt) wrap and clip them.
 */
package unnamed;

public abstract class Timeline {
    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public Window2 getWindow(int windowIndex, Window2 window) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public RecentQueue getPeriod(int periodIndex, RecentQueue period) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            return -1;
        }
    };

    public abstract int getWindowCount();

    public abstract Window2 getWindow(int windowIndex, Window2 window);

    public abstract int getPeriodCount();

    public abstract RecentQueue getPeriod(int periodIndex, RecentQueue period);

    /** The index of the period with this uid, or -1. */
    public abstract int getIndexOfPeriod(Object uid);

    public final boolean isDone() {
        return getWindowCount() == 0;
    }

    /** Fills period with the period whose uid this is. */
    public final RecentQueue lookup(Object uid, RecentQueue period) {
        return getPeriod(getIndexOfPeriod(uid), period);
    }
}
