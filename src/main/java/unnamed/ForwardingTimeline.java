/*
 * Passes timeline, media item and single-window queries straight to one wrapped source, which it
 * registers as its child. Preparing creates a handler and then calls refreshTimeline, which by
 * default prepares the wrapped source. When that child reports a new timeline, updateTimeline
 * receives it. Period indexes and durations pass through unchanged, and ids change only where
 * transformWindow is overridden.
 */
package unnamed;

/** Forwards calls to a wrapped source. Derived classes can override to modify behaviour. */
public abstract class ForwardingTimeline extends CompositeSource {

    public final PlaybackSource wrapped;

    public ForwardingTimeline(PlaybackSource timeline) {
        this.wrapped = timeline;
    }

    @Override
    public final Timeline getTimeline() {
        return wrapped.getTimeline();
    }

    @Override
    public final MediaEntry getMediaItem() {
        return wrapped.getMediaItem();
    }

    @Override
    public final boolean isSingleWindow() {
        return wrapped.isSingleWindow();
    }

    @Override
    public final void onPrepare(TransferObserver mediaTransferListener) {
        // Sets the inherited handler before refreshing the timeline.
        handler = Utils.createHandler(null);
        refreshTimeline();
    }

    @Override
    public final void onChildSourceRefreshed(Integer id, PlaybackSource source, Timeline timeline) {
        // Passes on only the timeline; the id and the source are not needed because there is a
        // single child.
        updateTimeline(timeline);
    }

    @Override
    public final int mapPeriodIndex(int periodIndex, Integer id) {
        return periodIndex;
    }

    @Override
    public final long mapPeriodDuration(Integer id, long duration) {
        return duration;
    }

    @Override
    public final PeriodId mapWindow(Integer id, PeriodId window) {
        return transformWindow(window);
    }

    /** Maps a period id of the wrapped source; returns it unchanged by default. */
    public PeriodId transformWindow(PeriodId window) {
        return window;
    }

    /** Called to refresh the timeline. Default implementation prepares the wrapped source as a child. */
    public void refreshTimeline() {
        // Registers the wrapped source under a null id, which the mapping methods here receive and
        // do not use.
        prepareChild(null, wrapped);
    }

    /** Called with the refreshed timeline of the wrapped source. */
    public abstract void updateTimeline(Timeline timeline);
}
