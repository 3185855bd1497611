/*
 * Immutable settings for a size change: alignment, a size function, an animation spec and whether
 * to clip. It provides value equality, hashing and a labelled string.
 */
package unnamed;

public final class ChangeSizeConfig {
    public final Alignment alignment;
    public final Invokable size;
    public final ContentSpec animationSpec;
    public final boolean clip;

    public ChangeSizeConfig(
            final Alignment alignment, final Invokable size,
            final ContentSpec animationSpec, final boolean clip) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
        this.clip = clip;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof final ChangeSizeConfig that)) {
            return false;
        }

        // size is compared by reference, so two distinct Invokable instances never match even if
        // they behave alike. alignment and animationSpec go through Equality.areEqual.
        return Equality.areEqual(
                this.alignment, that.alignment)
                && this.size == that.size
                && Equality.areEqual(
                        this.animationSpec, that.animationSpec)
                && this.clip == that.clip;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on alignment, size and animationSpec directly, so all three must be
        // non-null; clip is folded in last through Boolean.hashCode.
        int result = this.alignment.hashCode();
        result = 31 * result + this.size.hashCode();
        result = 31 * result + this.animationSpec.hashCode();
        result = 31 * result + Boolean.hashCode(this.clip);
        return result;
    }

    @Override
    public String toString() {
        return "ChangeSizeConfig("
                + "alignment=" + this.alignment
                + ", size=" + this.size
                + ", animationSpec=" + this.animationSpec
                + ", clip=" + this.clip + ")";
    }
}
