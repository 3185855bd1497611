/*
 * Stand-in for the alignment lambda of Compose foundation's Arrangement.spacedBy: where a spaced
 * group of children sits when the row or column has room left. Kind 4 packs them at the start.
 */
package unnamed;

public class ArrangementKind {
    public final byte kind;

    public ArrangementKind(byte kind) {
        this.kind = kind;
    }

    /** Offset of the whole group of the given total size within space. */
    public int offset(int total, int space) {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ArrangementKind && ((ArrangementKind) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return kind;
    }
}
