/*
 * Stands in for the player library's caption cue: the text it shows, or null for a cue that shows
 * none.
 */
package unnamed;

public class TextValue {
    public final CharSequence text;

    public TextValue(CharSequence text) {
        this.text = text;
    }
}
