/*
 * Pairs a required image request with an index. equals and hashCode are not overridden, so keys
 * compare by identity.
 */
package unnamed;

public final class ImageRequestKey {
    public final ImageRequest source;
    public final int index;

    public ImageRequestKey(ImageRequest source, int index) {
        super();
        source.getClass();
        this.source = source;
        this.index = index;
    }

}
