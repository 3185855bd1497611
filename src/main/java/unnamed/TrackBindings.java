/*
 * Per-track state pairing an Mp4Track with its sample table and output, with flags fixed at
 * construction from the track's MIME type and b field.
 */
package unnamed;

import java.util.Objects;

public final class TrackBindings
{
    public int sampleIndex;
    public Format pendingFormat;
    public final Mp4Track track;
    public final TrueHdSampleRechunker trueHdParser;
    public final TrackSampleTable reader;
    public final TrackSink output;
    public final boolean hasCaptionData;
    public final boolean isVideo;

    public TrackBindings(final Mp4Track track, final TrackSampleTable reader, final TrackSink output) {
        this.track = track;
        this.reader = reader;
        this.output = output;
        this.isVideo = (track.b == 2);
        this.hasCaptionData = Objects.equals(track.g.p, "application/x-itut-t35");
        // Set only for audio/true-hd tracks; every other MIME type leaves it null.
        this.trueHdParser = "audio/true-hd".equals(track.g.p) ? new TrueHdSampleRechunker() : null;
    }
}
