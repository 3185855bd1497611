/*
 * An immutable value that holds a selection handle color and a selection background color as
 * packed longs. Equality compares each color with LongValues.equal. hashCode combines both colors,
 * and toString prints each one through Colors.toDisplayString.
 */
package unnamed;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long handleColor, long backgroundColor) {
        this.selectionHandleColor = handleColor;
        this.selectionBackgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) obj;
        if (!LongValues.equal(this.selectionHandleColor, selectionColors.selectionHandleColor) || !LongValues.equal(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the handle color's hash by 31 and adds the background color's hash, so equal
        // pairs always hash alike.
        int hashCode = Long.hashCode(this.selectionHandleColor) * 31;
        return Long.hashCode(this.selectionBackgroundColor) + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        sb.append((Object) Colors.toDisplayString(this.selectionHandleColor));
        sb.append(", selectionBackgroundColor=");
        sb.append((Object) Colors.toDisplayString(this.selectionBackgroundColor));
        sb.append(')');
        return sb.toString();
    }
}
