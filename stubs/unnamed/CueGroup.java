/*
 * Stands in for the media player library's cue group: the cues shown at one time.
 */
package unnamed;

public final class CueGroup {
    public final CueList a;

    public CueGroup(CueList cues) {
        this.a = cues;
    }
}
