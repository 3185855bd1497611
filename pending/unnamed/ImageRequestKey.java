/*
 * Pairs a required image source with an index. equals and hashCode are not overridden, so keys
 * compare by identity.
 */
package unnamed;

public final class ImageRequestKey {
    public final ImageSource source;
    public final int index;

    public ImageRequestKey(ImageSource source, int index) {
        super();
        SharedHelpers.requireValue(source);
        this.source = source;
        this.index = index;
    }

}
