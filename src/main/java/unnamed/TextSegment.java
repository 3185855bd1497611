/*
 * Subclasses supply line and word ranges; setRange writes into one shared two-element array, so
 * each call overwrites the last result.
 */
package unnamed;

abstract public class TextSegment {
    public String text;
    public final int[] range = new int[2];

    abstract public int[] getLineRange(int i);

    abstract public int[] getWordRange(int i);

    public final int[] setRange(int startIndex, int endIndex) {
        // (3,3) returns null, while (5,2) is accepted because the order of the indices is not
        // checked.
        if (startIndex < 0 || endIndex < 0 || startIndex == endIndex) {
            return null;
        }
        this.range[0] = startIndex;
        this.range[1] = endIndex;
        return this.range;
    }

    public final String getText() {
        String str = this.text;
        if (str != null) {
            return str;
        }
        Equality.throwUninitialized("text");
        throw null;
    }
}
