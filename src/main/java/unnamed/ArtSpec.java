/*
 * Immutable image spec. Equality and hash cover url, width, height and crop, and a readable
 * description is built once in the constructor.
 */
package unnamed;

public final class ArtSpec {
    public final String url;
    public final int width;
    public final int height;
    public final boolean crop;
    public final String description;

    /**
     * Takes width and height before url, unlike the field order. crop true gives flag c and false
     * gives f, so (300, 200, "a.png", true) is described as "300 x 200 c a.png".
     */
    public ArtSpec(int width, int height, String url, boolean crop) {
        super();
        this.url = url;
        this.width = width;
        this.height = height;
        this.crop = crop;
        String cropFlag = crop ? "c" : "f";
        this.description = width + " x " + height + " " + cropFlag + " " + url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ArtSpec)) {
            return false;
        } else {
            ArtSpec spec = (ArtSpec) other;
            if (!Equality.areEqual(this.url, spec.url)) {
                return false;
            } else if (this.width != spec.width) {
                return false;
            } else if (this.height != spec.height) {
                return false;
            } else {
                return this.crop == spec.crop;
            }
        }
    }

    /**
     * Uses the same four fields as equals and leaves out the derived description. url must be
     * non-null, or hashCode throws.
     */
    @Override
    public final int hashCode() {
        int result = this.url.hashCode() * 31;
        int withWidth = Hashing.mix(result, 31, this.width);
        int withHeight = Hashing.mix(withWidth, 31, this.height);
        return Boolean.hashCode(this.crop) + withHeight;
    }

    @Override
    public final String toString() {
        return "ArtSpec(url=" + this.url + ", width=" + this.width + ", height=" + this.height + ", crop=" + this.crop + ")";
    }
}
