package unnamed;

import java.util.Objects;

public final class TrackBindings
{
    public int sampleIndex;
    public zm0 pendingFormat;
    public final x13 track;
    public final t33 trueHdParser;
    public final e23 reader;
    public final TrackSink output;
    public final boolean hasCaptionData;
    public final boolean isVideo;

    public TrackBindings(final x13 track, final e23 reader, final TrackSink output) {
        this.track = track;
        this.reader = reader;
        this.output = output;
        this.isVideo = (track.b == 2);
        this.hasCaptionData = Objects.equals(track.g.p, "application/x-itut-t35");
        this.trueHdParser = "audio/true-hd".equals(track.g.p) ? new t33() : null;
    }
}
