/*
 * Clips a wrapped source's timeline to a fixed duration measured from the start of its first
 * window, and wraps every period it hands out so that playback stays inside those bounds.
 * refreshClippedTimeline computes absolute startUs and endUs, pushes them into each
 * ClippingMediaPeriod, and publishes a ClippingTimeline. A clipping failure is stored instead, and
 * maybeThrowSourceInfoRefreshError rethrows it later. updateTimeline and releasePeriod both feed
 * into that refresh, and releaseSourceInternal resets the stored failure and timeline.
 */
package unnamed;

import java.util.ArrayList;

public final class ClippingMediaSource extends ForwardingTimeline {
    public final ClippingConfiguration clippingConfig;
    public final ArrayList clippingPeriods;
    public final Window2 window;
    /**
     * Once this is set, updateTimeline ignores every further timeline until releaseSourceInternal
     * clears it.
     */
    public IllegalClippingException illegalClippingException;
    /**
     * These are absolute bounds in the first period's time base; endUs holds Long.MIN_VALUE
     * whenever the configured duration is Long.MIN_VALUE.
     */
    public long startUs;
    public long endUs;
    public ClippingTimeline clippingTimeline;

    public ClippingMediaSource(ClippingSourceSpec spec) {
        super((PlayableSource) spec.source);
        ClippingSettings settings = (ClippingSettings) spec.settings;
        this.clippingConfig = new ClippingConfiguration(settings);
        this.clippingPeriods = new ArrayList();
        this.window = new Window2();
    }

    public final void refreshClippedTimeline(Timeline timeline) {
        timeline.getWindow(0, this.window);
        long windowPositionUs = this.window.positionInFirstPeriodUs;
        long clippedStartUs;
        long clippedEndUs;
        // Bounds are re-derived from the current window only while no period is live or no clipped
        // timeline exists; otherwise existing periods keep their bounds and only the
        // window-relative offsets change. Example: window position 1000000 and duration 5000000
        // give startUs 1000000 and endUs 6000000; a later refresh at window position 400000 yields
        // offsets 600000 and 5600000.
        if (this.clippingPeriods.isEmpty() || this.clippingTimeline == null) {
            long durationUs = this.clippingConfig.durationUs;
            this.startUs = windowPositionUs;
            long newEndUs = durationUs == Long.MIN_VALUE ? Long.MIN_VALUE : windowPositionUs + durationUs;
            this.endUs = newEndUs;
            int periodCount = this.clippingPeriods.size();

            for (int i = 0; i < periodCount; ++i) {
                ClippingMediaPeriod period = (ClippingMediaPeriod) this.clippingPeriods.get(i);
                period.startUs = this.startUs;
                period.endUs = this.endUs;
            }

            clippedStartUs = 0L;
            clippedEndUs = durationUs;
        } else {
            clippedStartUs = this.startUs - windowPositionUs;
            // Long.MIN_VALUE passes through untouched so the window offset never shifts the
            // marker.
            if (this.endUs != Long.MIN_VALUE) {
                clippedEndUs = this.endUs - windowPositionUs;
            } else {
                clippedEndUs = Long.MIN_VALUE;
            }
        }

        ClippingTimeline clipped;
        try {
            clipped = new ClippingTimeline(timeline, clippedStartUs, clippedEndUs);
            this.clippingTimeline = clipped;
        } catch (IllegalClippingException e) {
            // Every live period receives the error, and refreshSourceInfo is skipped, so no
            // clipped timeline is published.
            this.illegalClippingException = e;

            for (int i = 0; i < this.clippingPeriods.size(); ++i) {
                ((ClippingMediaPeriod) this.clippingPeriods.get(i)).clippingError = this.illegalClippingException;
            }

            return;
        }
        this.refreshSourceInfo(clipped);
    }

    @Override
    public final PlaybackPeriod createPeriod(PeriodId id, BufferAllocator allocator, long startPositionUs) {
        PlaybackPeriod period = this.wrapped.createPeriod(id, allocator, startPositionUs);
        long periodStartUs = this.startUs;
        long periodEndUs;
        periodEndUs = this.endUs;
        ClippingMediaPeriod clippingPeriod = new ClippingMediaPeriod(period, true, periodStartUs, periodEndUs, 0);
        this.clippingPeriods.add(clippingPeriod);
        return clippingPeriod;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        try {
            IllegalClippingException error = this.illegalClippingException;
            if (error != null) {
                throw error;
            }
            super.maybeThrowSourceInfoRefreshError();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void releasePeriod(PlaybackPeriod period) {
        // checkState fails if the period was not created by this source.
        FlowFactory.checkState(this.clippingPeriods.remove(period));
        this.wrapped.releasePeriod(((ClippingMediaPeriod) period).mediaPeriod);
        if (this.clippingPeriods.isEmpty()) {
            TimelineWrapper current = this.clippingTimeline;
            // getClass() throws a NullPointerException if no clipped timeline exists; otherwise
            // releasing the last period re-derives bounds from the wrapped timeline it holds.
            current.getClass();
            this.refreshClippedTimeline(current.timeline);
        }

    }

    @Override
    public final void releaseSourceInternal() {
       super.releaseSourceInternal();
       this.illegalClippingException = null;
       this.clippingTimeline = null;
    }

    @Override
    public final void prepareSourceInternal(TransferCallback callback) {
       this.wrapped.prepareSourceInternal(callback);
    }

    @Override
    public final void updateTimeline(Timeline timeline) {
        if (this.illegalClippingException != null) {
            return;
        }

        this.refreshClippedTimeline(timeline);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
