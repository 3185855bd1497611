/*
 * Wraps a playback period whose timeline is shifted by offsetUs. Positions passed in have the
 * offset subtracted before they reach the inner period. Positions it returns have the offset added
 * back, except the two sentinel values, which pass through unchanged. Sample streams are unwrapped
 * before track selection and wrapped again in OffsetSampleSource afterwards, so callers always see
 * shifted streams. prepare must run before the inner period calls back, because it stores the
 * callback, and callbacks then report this wrapper instead of the inner period.
 */
package unnamed;

public final class OffsetMediaPeriod implements PlaybackPeriod, PlaybackPeriodCallback {
    public final PlaybackPeriod period;
    public final long offsetUs;
    /**
     * Set only in prepare; the two callback methods dereference it, so they fail if the inner
     * period calls back first.
     */
    public PlaybackPeriodCallback callback;

    public OffsetMediaPeriod(PlaybackPeriod playbackPeriod, long offset) {
        this.period = playbackPeriod;
        this.offsetUs = offset;
    }

    @Override
    public final boolean isLoading() {
        return this.period.isLoading();
    }

    @Override
    public final void onContinueLoadingRequested(LoadableSource loadableSource) {
        PlaybackPeriod playbackPeriod = (PlaybackPeriod) loadableSource;
        LoaderCallback loaderCallback = this.callback;
        loaderCallback.getClass();
        // Reports this wrapper instead of the inner period, so the listener only ever sees the
        // shifted view.
        loaderCallback.onContinueLoadingRequested(this);
    }

    @Override
    public final void onPrepared(PlaybackPeriod playbackPeriod) {
        PlaybackPeriodCallback periodCallback = this.callback;
        periodCallback.getClass();
        periodCallback.onPrepared(this);
    }

    @Override
    public final long selectTracks(TrackChoice[] selections, boolean[] mayRetain, SampleSource[] streams, boolean[] resetFlags, long positionUs) {
        // Unwraps each OffsetSampleSource to its inner source; null slots stay null.
        SampleSource[] innerStreams = new SampleSource[streams.length];
        int i = 0;
        int i2 = 0;
        while (true) {
            int length = streams.length;
            SampleSource innerStream = null;
            if (i2 >= length) {
                break;
            }
            OffsetSampleSource offsetStream = (OffsetSampleSource) streams[i2];
            if (offsetStream != null) {
                innerStream = offsetStream.source;
            }
            innerStreams[i2] = innerStream;
            i2++;
        }
        PlaybackPeriod playbackPeriod = this.period;
        long offset = this.offsetUs;
        // Shifts the position into the inner timeline: with an offset of 1,000,000, a position of
        // 5,000,000 becomes 4,000,000, and a returned 4,000,000 becomes 5,000,000 again.
        long selected = playbackPeriod.selectTracks(selections, mayRetain, innerStreams, resetFlags, positionUs - offset);
        for (int i3 = 0; i3 < streams.length; i3++) {
            SampleSource childStream = innerStreams[i3];
            if (childStream == null) {
                // A stream that the inner period cleared is cleared in the caller's array too.
                streams[i3] = null;
            } else {
                SampleSource existing = streams[i3];
                // Keeps the existing wrapper when it already holds the same inner stream, so
                // callers see the same object; it wraps again only for a new or changed stream.
                if (existing == null || ((OffsetSampleSource) existing).source != childStream) {
                    streams[i3] = new OffsetSampleSource(childStream, offset);
                }
            }
        }
        return selected + offset;
    }

    @Override
    public final void maybeThrowPrepareError() {
        String info = DeviceInfo.summary;
        this.period.maybeThrowPrepareError();
    }

    @Override
    public final long nextLoadPositionUs() {
        long next = this.period.nextLoadPositionUs();
        // Long.MIN_VALUE is passed through as is, because adding the offset would turn it into an
        // ordinary position.
        if (next == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return this.offsetUs + next;
    }

    @Override
    public final long readDiscontinuity() {
        long discontinuity = this.period.readDiscontinuity();
        // This special value is returned unchanged instead of being shifted.
        if (discontinuity == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return discontinuity + this.offsetUs;
    }

    @Override
    public final long adjustedSeekPositionUs(long positionUs, SeekSettings seekSettings) {
        long offset = this.offsetUs;
        return this.period.adjustedSeekPositionUs(positionUs - offset, seekSettings) + offset;
    }

    @Override
    public final void prepare(PlaybackPeriodCallback periodCallback, long positionUs) {
        this.callback = periodCallback;
        long offset = this.offsetUs;
        // Passes this wrapper as the callback so inner events are routed through it.
        this.period.prepare(this, positionUs - offset);
    }

    @Override
    public final TrackGroupList trackGroups() {
        return this.period.trackGroups();
    }

    @Override
    public final boolean continueLoading(SnapshotState snapshotState) {
        SnapshotStateBuilder builder = new SnapshotStateBuilder();
        long startMs = snapshotState.startMs;
        builder.speed = snapshotState.speed;
        builder.endMs = snapshotState.endMs;
        // Only startMs is shifted; speed and endMs are copied as they are.
        builder.startMs = startMs - this.offsetUs;
        return this.period.continueLoading(new SnapshotState(builder));
    }

    @Override
    public final long bufferedPositionUs() {
        long buffered = this.period.bufferedPositionUs();
        if (buffered == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return this.offsetUs + buffered;
    }

    @Override
    public final void maybeThrowStreamError() {
        this.period.maybeThrowStreamError();
    }

    @Override
    public final long seekToUs(long positionUs) {
        long offset = this.offsetUs;
        return this.period.seekToUs(positionUs - offset) + offset;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        // Both buffer methods convert the position into the inner timeline before delegating.
        this.period.reevaluateBuffer(positionUs - this.offsetUs);
    }

    @Override
    public final void discardBuffer(long positionUs) {
        this.period.discardBuffer(positionUs - this.offsetUs);
    }
}
