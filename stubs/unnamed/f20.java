/*
 * Stands in for the media player library's cue group: the cues shown at one time.
 */
package unnamed;

public final class f20 {
    public final t92 a;

    public f20(t92 cues) {
        this.a = cues;
    }
}
