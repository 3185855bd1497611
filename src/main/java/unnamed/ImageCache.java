/*
 * Images loaded for the widgets, by request key, and the names whose loading failed, so that a
 * failed image is not tried again; art is the disk cache that artwork addresses load through.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageCache {
    public final Map<String, LoadedImage> images = new ConcurrentHashMap<>();
    public final Map<String, Boolean> failed = new ConcurrentHashMap<>();
    public final ArtDiskCache art;

    public ImageCache() {
        this(null);
    }

    public ImageCache(ArtDiskCache art) {
        this.art = art;
    }
}
