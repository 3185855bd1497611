/*
 * An image to load: its name (a file path), the size in pixels to decode it at, and whether the
 * variant is wanted. The key tells cached images of one name and size apart.
 */
package unnamed;

import java.util.Objects;

public final class ImageRequest {
    public final float width;
    public final float height;
    public final String name;
    public final boolean variant;
    public final String key;

    public ImageRequest(float width, float height, String name, boolean variant) {
        this.width = width;
        this.height = height;
        this.name = name;
        this.variant = variant;
        this.key = name + "@" + Math.round(width) + "x" + Math.round(height) + (variant ? "v" : "");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageRequest && ((ImageRequest) other).key.equals(key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }
}
