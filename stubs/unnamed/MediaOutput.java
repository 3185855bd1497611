/*
 * Stands in for the media player library's extractor output: an extractor asks it for one track
 * output per track, says when all tracks are known, and hands it the seek map.
 */
package unnamed;

public interface MediaOutput {

    TrackSink track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
